/*
 * Loads and shows one rewarded video at a time, keeping a preloaded ad ready so that showAd can
 * play it at once. preload starts a request unless one is already running, and the load callback
 * either plays the ad for a waiting dialog or caches it. After an ad shows, the handler clears the
 * cache and preloads the next one, and after a load error it retries in three seconds. The reward
 * callbacks route the stored action once, then post bus events.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.content.Context
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.IRewardAd
import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.base.BaseHandler
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.RewardEvent
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.dialog.LoadRewardDialog

class PangleReward(private val mContext: Context, private val mAdModel: AdModel) : IRewardAd, BaseHandler.HandlerCB {

    /**
     * Last non-null code id given to preload, reused by later preloads that pass none.
     */
    private var codeId: String? = null
    private var action: ActionBean? = null
    /**
     * Non-null only while a load request is running; preload returns early while it is set, so
     * only one request runs at a time.
     */
    private var adNative: TTAdNative? = null
    private var rewardId: String? = null

    /**
     * Set when showAd found no cached ad, telling the load callback to play the ad at once instead
     * of caching it.
     */
    private var loadDialog: LoadRewardDialog? = null

    /**
     * Ad that finished loading before anyone asked for it; cleared once it is shown.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null

    val handler = BaseHandler()

    init {
        handler.setCallback(this)
    }

    /**
     * Reached both right after an ad shows and 3000 ms after a load error.
     */
    override fun onMessage(msg: Message) {

        rewardVideoAd = null

        // start loading the next ad with the last used code id
        preload()

    }

    override fun showAd(activity: AppCompatActivity, rewardId: String?, action: ActionBean?) {

        // Kept for the reward callbacks, which read them only after the ad has played.
        this.rewardId = rewardId

        this.action = action

        if (rewardVideoAd != null) {

            LogCompat.instance.error("PangleReward", "## preload finished, show ad immediately")

            rewardVideoAd?.showRewardVideoAd(activity)

            // Cleared so that the next showAd waits for the preload started by onAdShow.
            rewardVideoAd = null

        }
        else {

            LogCompat.instance.error("PangleReward", "## wait for preload finish")

            // The dialog stays up until onRewardVideoAdLoad plays the ad and dismisses it.
            val dialog = LoadRewardDialog()

            dialog.showNow(activity.supportFragmentManager, "reward")

            loadDialog = dialog

        }

    }

    override fun preload(codeId: String?) {

        // A null code id keeps the previous one, so preload("a") then preload(null) loads "a"
        // again.
        this.codeId = codeId ?: this.codeId

        if (adNative != null) {

            return
        }

        LogCompat.instance.error("PangleReward", "## start preload")

        val adSlot = AdSlot.Builder()
            .setCodeId(this.codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(500f, 500f)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(1) // vertical playback
            .build()

        adNative = TTAdSdk.getAdManager().createAdNative(mContext)

        adNative?.loadRewardVideoAd(adSlot, AdCb())

    }

    inner class AdCb : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {

            LogCompat.instance.error("PangleReward", "## preload finish")

            // Cleared first so that the preload triggered after this ad shows is not blocked by
            // the guard in preload.
            adNative = null

            ad.setRewardAdInteractionListener(this)

            if (loadDialog != null) {

                // The ad is played only if the dialog's view still exists.
                if (!loadDialog!!.viewDestroyed) {

                    ad.showRewardVideoAd(ActivityUtils.getTopActivity())

                    loadDialog!!.dismissAllowingStateLoss()

                }

                loadDialog = null
            }
            else {

                rewardVideoAd = ad

            }
        }

        override fun onVideoComplete() {

            val activity = ActivityUtils.getTopActivity()

            if (action != null) {

                // The action is nulled after routing, so whichever of onVideoComplete and
                // onRewardVerify runs first routes it and the other skips it.
                action!!.routeAction(activity)

            }

            action = null

            BusCompat.postReward(RewardEvent(0, rewardId))

        }

        override fun onError(code: Int, msg: String?) {

            adNative = null

            // Message 99 reaches onMessage after 3000 ms, which retries the load with the last
            // code id.
            handler.sendDelayed(99, 3000)

        }

        override fun onRewardVideoCached() {
        }

        override fun onAdShow() {

            // Starts preloading the next ad as soon as this one is on screen.
            handler.sendDelayed(99, 0)

        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {

            if (!rewardVerify) {

                return
            }

            // Runs only for a verified reward.
            mAdModel.reportAdCallback(rewardId)

            BusCompat.postHongBao(HongBaoEvent(HongBaoEvent.UI_REWARD))

            val activity = ActivityUtils.getTopActivity()

            if (action != null) {

                action!!.routeAction(activity)
            }

            action = null

            RouteCompat.refreshUser(activity)

        }

        override fun onAdClose() {
        }

        override fun onAdVideoBarClick() {
        }

        override fun onSkippedVideo() {
        }

        override fun onVideoError() {
        }
    }


    companion object {

    }
}
