// Stand-in for Baidu's NativeResponse: one feed ad's text (no image, nothing is fetched); exposure and clicks go to its listener.
package com.baidu.mobad.feeds;

import android.view.View;

import standin.AdViews;

public class NativeResponse {
    private final String title;
    private final String desc;
    private AdInteractionListener listener;

    NativeResponse(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return null;
    }

    /** The listener hears onADExposed when the view first reaches a window. */
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        this.listener = listener;
        AdViews.onShown(view, listener::onADExposed);
    }

    public void handleClick(View view) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public interface AdInteractionListener {
        void onAdUnionClick();

        void onAdClick();

        void onADExposed();

        void onADStatusChanged();
    }
}
