// Stand-in for GDT's UnifiedInterstitialAD: loads, then shows an "Interstitial" placeholder over the activity until closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdViews;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private FrameLayout layer;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdViews.post(() -> {
            if (AdViews.missing(posId)) {
                listener.onNoAD(AdError.NO_POS_ID);
            } else {
                loaded = true;
                listener.onADReceive();
            }
        });
    }

    /** Shows once loaded; before that, or once shown, it does nothing. */
    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        layer = AdViews.cover(activity, AdViews.box(activity, "Interstitial", AdViews.INTERSTITIAL,
                v -> listener.onADClicked()), true, () -> {
            layer = null;
            listener.onADClosed();
        });
        if (layer != null) {
            listener.onADOpened();
            AdViews.onShown(layer, listener::onADExposure);
        }
    }

    public void destroy() {
        AdViews.remove(layer);
        layer = null;
    }
}
