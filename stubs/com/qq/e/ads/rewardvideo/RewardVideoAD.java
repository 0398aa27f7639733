// Stand-in for GDT's RewardVideoAD: loads a "Reward" placeholder that plays over the activity a short while, then rewards.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import standin.AdViews;

public class RewardVideoAD {
    /** How long a loaded video may wait to be shown. */
    static final long VALID_MS = 30 * 60 * 1000L;

    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdViews.post(() -> {
            if (AdViews.missing(posId)) {
                listener.onError(AdError.NO_POS_ID);
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** On the elapsedRealtime clock; 0 until loaded. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /** Without an activity to play on, the video fails. */
    public void showAD(Activity activity) {
        boolean shown = AdViews.video(activity, v -> listener.onADClick(), () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            listener.onReward();
        }, listener::onADClose);
        if (!shown) {
            listener.onError(new AdError(-2, "no activity"));
        }
    }
}
