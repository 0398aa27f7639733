// Stand-in for Pangle's TTRewardVideoAd: a "Reward" placeholder over the activity that plays a short while, then verifies the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdViews;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Without an activity to play on, the video fails. The slot names no reward, so none is given. */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        boolean shown = AdViews.video(activity, v -> l.onAdVideoBarClick(), l::onAdShow, () -> {
            l.onVideoComplete();
            l.onRewardVerify(true, 0, null, 0, null);
        }, l::onAdClose);
        if (!shown) {
            l.onVideoError();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }
}
