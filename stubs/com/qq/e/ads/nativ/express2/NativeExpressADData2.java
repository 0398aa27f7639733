// Stand-in for GDT's NativeExpressADData2: one "AD" placeholder that renders, is exposed when on screen, and is clicked.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

import standin.AdViews;

public class NativeExpressADData2 {
    private final Context context;
    private AdEventListener listener;
    private View view;
    private boolean destroyed;

    NativeExpressADData2(Context context) {
        this.context = context;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdViews.post(() -> {
            if (!destroyed && listener != null) {
                getAdView();
                listener.onRenderSuccess();
            }
        });
    }

    public View getAdView() {
        if (view == null) {
            view = AdViews.box(context, "AD", AdViews.FEED, v -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
            AdViews.onShown(view, () -> {
                if (listener != null && !destroyed) {
                    listener.onExposed();
                }
            });
        }
        return view;
    }

    public void destroy() {
        destroyed = true;
        AdViews.remove(view);
    }
}
