// Stand-in for Baidu's banner AdView: loads an "AD" placeholder into itself once made; no ad place id fails.
package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import standin.AdViews;

public class AdView extends FrameLayout {
    private static String appSid;

    private final String adPlaceId;
    private AdViewListener listener;
    private boolean destroyed;

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    /** The load starts on the main looper, after the caller has set its listener. */
    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        AdViews.post(this::load);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    private void load() {
        if (destroyed || listener == null) {
            return;
        }
        if (AdViews.missing(adPlaceId)) {
            listener.onAdFailed("no ad place id");
            return;
        }
        addView(AdViews.box(getContext(), "AD", AdViews.FEED, v -> listener.onAdClick(info())));
        listener.onAdReady(this);
        AdViews.onShown(this, () -> {
            if (!destroyed) {
                listener.onAdShow(info());
            }
        });
    }

    private JSONObject info() {
        try {
            return new JSONObject().put("adPlaceId", adPlaceId).put("appSid", appSid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
