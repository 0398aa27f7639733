// Stand-in for Baidu's InterstitialAd: loads, then shows an "Interstitial" placeholder over the activity until closed.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import standin.AdViews;

public class InterstitialAd {
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;
    private FrameLayout layer;

    public InterstitialAd(Context context, AdSize size, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdViews.post(() -> {
            if (AdViews.missing(adPlaceId)) {
                listener.onAdFailed("no ad place id");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    /** Shows once ready; before that, or once shown, it does nothing. */
    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        layer = AdViews.cover(activity, AdViews.box(activity, "Interstitial", AdViews.INTERSTITIAL,
                v -> listener.onAdClick(this)), true, () -> {
            layer = null;
            listener.onAdDismissed();
        });
        if (layer != null) {
            AdViews.onShown(layer, listener::onAdPresent);
        }
    }

    public void destroy() {
        AdViews.remove(layer);
        layer = null;
    }
}
