// Stand-in for Pangle's TTNativeExpressAd: an "AD" placeholder (feed, banner) or an "Interstitial" one shown over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdViews;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final boolean interaction;
    private ExpressAdInteractionListener listener;
    private View view;
    private FrameLayout layer;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interaction) {
        this.context = context;
        this.slot = slot;
        this.interaction = interaction;
    }

    /** Takes an AdInteractionListener too, which also hears the interstitial's dismissal. */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** A banner holds one placeholder: nothing slides. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void render() {
        AdViews.post(() -> {
            if (!destroyed && listener != null) {
                listener.onRenderSuccess(view(), slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** Shows the interstitial over the activity, unless it is showing already. */
    public void showInteractionExpressAd(Activity activity) {
        if (layer != null) {
            return;
        }
        layer = AdViews.cover(activity, view(), true, () -> {
            layer = null;
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        AdViews.remove(layer != null ? layer : view);
        layer = null;
    }

    private View view() {
        if (view == null) {
            view = AdViews.box(context, interaction ? "Interstitial" : "AD",
                    interaction ? AdViews.INTERSTITIAL : AdViews.FEED, v -> {
                        if (listener != null) {
                            listener.onAdClicked(v, TTSplashAd.TYPE);
                        }
                    });
            AdViews.onShown(view, () -> {
                if (listener != null && !destroyed) {
                    listener.onAdShow(view, TTSplashAd.TYPE);
                }
            });
        }
        return view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
