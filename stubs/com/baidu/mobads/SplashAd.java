// Stand-in for Baidu's SplashAd: loads, then shows a "Splash" placeholder in the container; it ends on a skip or after a short time.
package com.baidu.mobads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.AdViews;

public class SplashAd {
    private final Activity activity;
    private final ViewGroup container;
    private final SplashAdListener listener;
    private final String adPlaceId;
    private boolean loaded;
    private View view;

    public SplashAd(Activity activity, ViewGroup container, SplashAdListener listener, String adPlaceId) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.adPlaceId = adPlaceId;
    }

    public void load() {
        AdViews.post(() -> {
            if (AdViews.missing(adPlaceId)) {
                listener.onAdFailed("no ad place id");
            } else {
                loaded = true;
                listener.onADLoaded();
            }
        });
    }

    /** Shows once loaded; before that, or once shown, it does nothing. */
    public void show() {
        if (!loaded || view != null) {
            return;
        }
        view = AdViews.splash(activity, v -> listener.onAdClick(), listener::onAdPresent,
                listener::onAdDismissed, listener::onAdDismissed);
        container.addView(view);
    }

    /** Taken away before its time, the splash ends without a callback. */
    public void destroy() {
        AdViews.remove(view);
    }
}
