// Stand-in for GDT's SplashAD: puts a "Splash" placeholder in the container; it ends on a skip or after a short time.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.AdViews;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdViews.post(() -> {
            if (AdViews.missing(posId)) {
                listener.onNoAD(AdError.NO_POS_ID);
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + AdViews.SPLASH_MS);
            container.addView(AdViews.splash(activity, v -> listener.onADClicked(), () -> {
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(AdViews.SPLASH_MS);
            }, listener::onADDismissed, listener::onADDismissed));
        });
    }
}
