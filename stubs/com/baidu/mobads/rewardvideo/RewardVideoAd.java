// Stand-in for Baidu's RewardVideoAd: loads a "Reward" placeholder that plays over the activity a short while, then completes.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import standin.AdViews;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        AdViews.post(() -> {
            if (AdViews.missing(adPlaceId)) {
                listener.onAdFailed("no ad place id");
            } else {
                listener.onVideoDownloadSuccess();
            }
        });
    }

    /** Plays on the activity it was made with; with none, it fails. */
    public void show() {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        boolean shown = AdViews.video(activity, v -> listener.onAdClick(), listener::onAdShow,
                listener::playCompletion, () -> listener.onAdClose(1f));
        if (!shown) {
            listener.onAdFailed("no activity");
        }
    }

    public interface RewardVideoAdListener {
        void onAdClick();

        void onAdShow();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
