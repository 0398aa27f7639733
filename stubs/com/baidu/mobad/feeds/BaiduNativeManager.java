// Stand-in for Baidu's BaiduNativeManager: loads a few placeholder feed responses on the main looper; no ad place id fails.
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.AdViews;

public class BaiduNativeManager {
    /** How many responses one feed load gives. */
    static final int FEED_SIZE = 3;

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId, boolean isCacheVideo, int timeoutMs) {
        this.adPlaceId = adPlaceId;
    }

    /** The placeholder has no video to cache. */
    public void setCacheVideoOnlyWifi(boolean onlyWifi) {
    }

    public void loadFeedAd(RequestParameters parameters, NativeLoadListener listener) {
        AdViews.post(() -> {
            if (AdViews.missing(adPlaceId)) {
                listener.onLoadFail("no ad place id", "-1");
                return;
            }
            List<NativeResponse> list = new ArrayList<>();
            for (int i = 1; i <= FEED_SIZE; i++) {
                list.add(new NativeResponse("AD " + i, "Baidu feed " + adPlaceId));
            }
            listener.onNativeLoad(list);
        });
    }

    public interface NativeLoadListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(NativeErrorCode errorCode);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();

        void onLoadFail(String message, String errorCode);
    }
}
