// Stand-in for GDT's UnifiedBannerView: a view that loads an "AD" placeholder into itself; no placement id fails.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdViews;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdViews.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdViews.missing(posId)) {
                listener.onNoAD(AdError.NO_POS_ID);
                return;
            }
            removeAllViews();
            addView(AdViews.box(getContext(), "AD", AdViews.FEED, v -> listener.onADClicked()));
            listener.onADReceive();
            AdViews.onShown(this, () -> {
                if (!destroyed) {
                    listener.onADExposure();
                }
            });
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
