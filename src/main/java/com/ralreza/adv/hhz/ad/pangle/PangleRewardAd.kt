/*
 * Preloads one rewarded video and shows it on request, then reports the reward and runs a stored
 * action. preload starts a request only when adNative is null, so adNative acts as an in-flight
 * flag that the listener clears on load or error. show either plays the cached video or sets
 * showWhenLoaded, in which case the listener plays the video on the top activity once it loads.
 * onAdShow and load errors send a handler message, after 0 ms and 3000 ms respectively, and
 * onMessage then drops the cached video and preloads again.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.app.Activity
import android.content.Context
import android.os.Message
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.RewardAd
import com.ralreza.adv.hhz.base.CallbackHandler
import com.ralreza.adv.hhz.base.EventBusHelper
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.event.RewardEvent
import com.ralreza.library.utils.Logger

class PangleRewardAd(private val context: Context, private val adModel: AdModel) : RewardAd, CallbackHandler.Callback {

    companion object {
        private const val TAG = "PangleReward"
        private const val RETRY_DELAY_WHAT = 99
    }

    private var adNative: TTAdNative? = null

    private var codeId: String? = null

    private var rewardAd: TTRewardVideoAd? = null
    /**
     * The id given to show; it is reported through adModel on a verified reward and sent in the
     * RewardEvent on completion.
     */
    private var rewardId: String? = null
    private var action: ActionBean? = null

    private var showWhenLoaded = false

    private val handler = CallbackHandler()

    init {
        handler.callback = this
    }

    override fun onMessage(msg: Message) {
        rewardAd = null
        preload()
    }

    override fun preload(codeId: String?) {
        this.codeId = codeId ?: this.codeId

        // Returns while a request is in flight, but the code id set above is still used by the
        // next request.
        if (adNative != null) return

        Logger.log(TAG, "%s", "## start preload")

        val slot = AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(500f, 500f).setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()

        adNative = TTAdSdk.getAdManager().createAdNative(context)
        adNative?.loadRewardVideoAd(slot, RewardAdListener())
    }

    override fun show(activity: Activity, id: String?, action: ActionBean?) {
        rewardId = id
        this.action = action

        if (rewardAd != null) {
            Logger.log(TAG, "%s", "## preload finished, show ad immediately")
            rewardAd?.showRewardVideoAd(activity)
            // Drops the reference so the same video cannot be played twice; the next video is
            // loaded once onAdShow schedules a reload.
            rewardAd = null
        } else {
            Logger.log(TAG, "%s", "## wait for preload finish")
            showWhenLoaded = true
        }
    }

    inner class RewardAdListener : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

        override fun onError(code: Int, msg: String?) {
            adNative = null
            handler.sendDelayedMessage(RETRY_DELAY_WHAT, 3000L)
        }

        override fun onRewardVideoAdLoad(video: TTRewardVideoAd) {
            Logger.log(TAG, "%s", "## preload finish")

            adNative = null

            video.setRewardAdInteractionListener(this)

            if (showWhenLoaded) {
                showWhenLoaded = false
                video.showRewardVideoAd(ActivityUtils.getTopActivity())
            } else {
                this@PangleRewardAd.rewardAd = video
            }
        }

        override fun onRewardVerify(valid: Boolean, count: Int, id: String?, reason: Int, msg: String?) {
            // An unverified reward only logs, so no report, events or routing happen for it.
            if (!valid) {
                Logger.log(TAG, "%s", "## reward not verified ($msg - $reason)")
                return
            }
            adModel.reportAdCallback(rewardId)
            EventBusHelper.postEvent(HongBaoEvent(2))
            // The stored action is routed with the top activity as outer receiver. Whichever of
            // onRewardVerify and onVideoComplete runs first routes it, and clearing it here leaves
            // the other with null.
            ActivityUtils.getTopActivity().apply {
                action?.run { route(this) }
                action = null
            }
            EventBusHelper.postUserEvent()
        }

        // clears the shown video and starts loading the next one
        override fun onAdShow() {
            handler.sendDelayedMessage(RETRY_DELAY_WHAT, 0)
        }

        override fun onSkippedVideo() {
        }

        override fun onAdVideoBarClick() {
        }

        override fun onVideoComplete() {
            ActivityUtils.getTopActivity().apply {
                action?.run { route(this) }
                action = null
            }

            // Posted on every completion, including when the action was already routed by reward
            // verification.
            EventBusHelper.postEvent(RewardEvent(0, rewardId))
        }

        override fun onAdClose() {
        }

        override fun onVideoError() {
        }

        override fun onRewardVideoCached() {
        }
    }
}
