// Stand-in for Pangle's TTSplashAd: a "Splash" placeholder that shows, can be clicked or skipped, and times over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdViews;

public class TTSplashAd {
    /** The interaction type reported with clicks and shows: the ad opens a page. */
    static final int TYPE = 3;

    private final Context context;
    private AdInteractionListener listener;
    private View view;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = AdViews.splash(context,
                    v -> listener.onAdClicked(v, TYPE),
                    () -> listener.onAdShow(view, TYPE),
                    () -> listener.onAdSkip(),
                    () -> listener.onAdTimeOver());
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
