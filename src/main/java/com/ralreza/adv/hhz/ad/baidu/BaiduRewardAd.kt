/*
 * Runs a Baidu rewarded video. preload creates and loads one RewardVideoAd. show plays it if its
 * video has downloaded; otherwise it flags the ad to play when the download finishes. Each ad is
 * used once. Closing it, a load failure or a failed download posts a handler message that clears
 * the reference and preloads again, after 0 or 3000 ms. Finishing the video reports to adModel,
 * posts reward events and routes the stored action.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.app.Activity
import android.content.Context
import android.os.Message
import com.baidu.mobads.rewardvideo.RewardVideoAd
import com.blankj.utilcode.util.a_2
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.RewardAd
import com.ralreza.adv.hhz.base.CallbackHandler
import com.ralreza.adv.hhz.base.EventBusHelper
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.event.RewardEvent
import com.ralreza.library.utils.Logger

class BaiduRewardAd(private val context: Context, private val adModel: AdModel) :
    RewardAd, CallbackHandler.Callback {
    private val handler = CallbackHandler()
    private var tag: String? = null
    private var actionBean: ActionBean? = null
    private var rewardVideoAd: RewardVideoAd? = null
    private var preloaded = false
    private var showAdBeforeAdLoaded: Boolean = false
    private var codeId: String? = null

    init {
        handler.setCallback(this)
    }

    override fun onMessage(msg: Message) {
        rewardVideoAd = null
        preload()
    }

    override fun preload(codeId2: String?) {
        // A null argument keeps the previous code id, so reloads triggered from onMessage reuse
        // it.
        codeId = codeId2 ?: codeId
        // Only one ad is loaded at a time; onMessage clears the reference before calling here so a
        // reload can proceed.
        if (rewardVideoAd != null) {
            return
        }
        Logger.log(TAG, "%s", "## start preload")
        preloaded = false
        rewardVideoAd =
            RewardVideoAd(a_2.f(), codeId, RewardListener())
        rewardVideoAd?.load()
    }

    override fun show(activity: Activity, tag: String?, actionBean: ActionBean?) {
        this.tag = tag
        this.actionBean = actionBean
        if (preloaded && rewardVideoAd != null) {
            Logger.log(TAG, "%s", "## preload finished, show ad immediately")
            rewardVideoAd?.show()
            // Dropping the reference after showing lets the next preload create a fresh ad.
            rewardVideoAd = null
        } else {
            Logger.log(TAG, "%s", "## wait for preload finish")
            showAdBeforeAdLoaded = true
        }
    }

    private inner class RewardListener : RewardVideoAd.RewardVideoAdListener {
        override fun onAdClick() {

        }

        override fun onAdShow() {

        }

        override fun onAdClose(p0: Float) {
            // Closing asks for a reload with no delay, so the next show can find an ad already
            // loading.
            handler.sendDelayedMessage(MSG_PRELOAD, 0)
        }

        override fun playCompletion() {
            adModel.reportAdCallback(tag);
            EventBusHelper.postEvent(HongBaoEvent(2))
            a_2.f()
            // The action is routed once and then cleared, so a later completion without a new show
            // routes nothing.
            actionBean?.run {
                route(this)
            }
            actionBean = null
            EventBusHelper.postUserEvent()
            EventBusHelper.postEvent(RewardEvent(0, tag))
        }

        override fun onAdFailed(p0: String) {
            Logger.log(TAG, p0)
            handler.sendDelayedMessage(MSG_PRELOAD, 3000)
        }

        override fun onVideoDownloadSuccess() {
            Logger.log(TAG, "%s", "## preload finish.")
            preloaded = true
            if (showAdBeforeAdLoaded) {
                showAdBeforeAdLoaded = false
                // Plays the ad that show requested before the video had finished downloading.
                rewardVideoAd?.show()
            }
        }

        override fun onVideoDownloadFailed() {
            Logger.log(TAG, "download failed")
            handler.sendDelayedMessage(MSG_PRELOAD, 3000)
        }

    }

    companion object {
        private const val TAG = "BaiduReward"
        private const val MSG_PRELOAD = 99
    }

}
