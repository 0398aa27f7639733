/*
 * Keeps one rewarded video ad preloaded and shows it when asked, waiting for the load if needed.
 * preload creates and loads an instance, RewardListener marks it ready, and show either plays it
 * at once or sets waitingShow so onADLoad plays it. A CallbackHandler sends delayed messages back
 * to onMessage, which drops the instance and preloads again after a show, an error or expiry.
 * extra and actionBean from the last show are used by the reward and completion callbacks.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.app.Activity
import android.content.Context
import android.os.Message
import android.os.SystemClock
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.RewardAd
import com.ralreza.adv.hhz.base.CallbackHandler
import com.ralreza.adv.hhz.base.EventBusHelper
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.event.RewardEvent
import com.ralreza.library.utils.Logger
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class AdNetRewardAd(private val context: Context, private val adModel: AdModel) : RewardAd, CallbackHandler.Callback {
    companion object {
        private const val TAG = "AdNetReward"

        /**
         * onMessage does not look at the message id, so MSG_RETRY and MSG_TIMEOUT both lead to the
         * same reload; the ids only mark why it was scheduled.
         */
        private const val MSG_RETRY = 99
        private const val MSG_TIMEOUT = 100
    }

    private var rewardAd: RewardVideoAD? = null
    /**
     * True once the current instance has loaded; show plays at once only when this is set and an
     * instance exists.
     */
    private var ready = false
    private var extra: String? = null
    private var preloadCodeId: String? = null
    private var actionBean: ActionBean? = null

    /**
     * Set when show arrives before the load finishes; onADLoad then plays the ad and clears it.
     */
    private var waitingShow = false

    private val handler: CallbackHandler

    init {
        handler = CallbackHandler()
        handler.setCallback(this)
    }

    /**
     * Clearing rewardAd is required, because preload returns early while an instance exists.
     */
    override fun onMessage(msg: Message) {
        //  出错或过期时，重新加载
        rewardAd = null
        preload()
    }

    /**
     * A null codeId keeps the id from an earlier call, so reloads from onMessage reuse the last
     * code id.
     */
    override fun preload(codeId: String?) {
        preloadCodeId = codeId ?: preloadCodeId
        // Only one instance is loaded at a time; repeated calls while one exists do nothing.
        if (rewardAd != null) return

        Logger.debug(TAG, "%s", "## start preload")

        ready = false
        rewardAd = RewardVideoAD(
            context, preloadCodeId,
            RewardListener()
        )
        rewardAd!!.loadAD()
    }

    /**
     * extra and actionBean are kept for the later onReward and onVideoComplete callbacks, and each
     * call replaces the previous values.
     */
    override fun show(activity: Activity, extra: String?, actionBean: ActionBean?) {
        this.extra = extra
        this.actionBean = actionBean
        if (ready && rewardAd != null) {
            Logger.debug(TAG, "%s", "## preload finished, show ad immediately")

            //  广告已经加载准备好了
            rewardAd?.showAD(activity)
            // Dropping the reference after showing means the next preload builds a fresh instance
            // instead of reusing a shown one.
            rewardAd = null
        } else {
            Logger.debug(TAG, "%s", "## wait for preload finish")
            waitingShow = true
        }
    }

    inner class RewardListener : RewardVideoADListener {
        override fun onADLoad() {
            // If reading the expiry throws, the reload is scheduled 2000 ms later. Otherwise, for
            // example, expireTimestamp 900000 minus elapsedRealtime 300000 gives a 600000 ms delay
            // before the timeout reload.
            var expire = 2000L
            try {
                expire = rewardAd!!.expireTimestamp - SystemClock.elapsedRealtime()
            } catch (ignored: Exception) {
            }
            Logger.debug(TAG, "%s", "## preload finish. expire: $expire")

            ready = true
            //  正在等待展示，就立即播放
            if (waitingShow) {
                // The activity passed to show is not kept, so the deferred show uses the current
                // top activity.
                rewardAd?.showAD(ActivityUtils.getTopActivity())
                waitingShow = false
            } else {
                //  过期前没有播放广告，重新预加载
                handler.sendDelayedMessage(MSG_TIMEOUT, expire)
            }
        }

        override fun onVideoCached() {
        }

        /**
         * Once the ad is on screen the expiry reload is cancelled and an immediate reload is
         * queued, so a new ad is loading for the next show.
         */
        override fun onADShow() {
            //  取消超时任务
            handler.removeMessages(MSG_TIMEOUT)

            //  立即再实例化一个，用于下次预加载
            handler.sendDelayedMessage(MSG_RETRY, 0)
        }

        override fun onADExpose() {
        }

        /**
         * Reports the callback with the stored extra, then posts the events and routes actionBean
         * at most once.
         */
        override fun onReward() {
            adModel.reportAdCallback(extra)

            EventBusHelper.postEvent(HongBaoEvent(2))

            ActivityUtils.getTopActivity()
            actionBean?.run {
                route(this)
            }
            // Clearing actionBean stops onVideoComplete from routing the same action a second
            // time.
            actionBean = null

            EventBusHelper.postUserEvent()
        }

        override fun onADClick() {
        }

        /**
         * Routes actionBean only if onReward has not already consumed it, then posts a RewardEvent
         * with the stored extra.
         */
        override fun onVideoComplete() {
            ActivityUtils.getTopActivity()
            actionBean?.run {
                route(this)
            }
            actionBean = null

            EventBusHelper.postEvent(RewardEvent(0, extra))
        }

        override fun onADClose() {
        }

        /**
         * Load or playback errors retry after 3000 ms; onMessage clears the failed instance first.
         */
        override fun onError(error: AdError) {
            //  间隔3秒预加载
            handler.sendDelayedMessage(MSG_RETRY, 3000)
        }
    }
}
