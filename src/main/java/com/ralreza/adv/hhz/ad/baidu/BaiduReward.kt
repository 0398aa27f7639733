/*
 * Keeps at most one preloaded Baidu rewarded video. showAd plays it at once if it has downloaded;
 * otherwise it opens a LoadRewardDialog, and onVideoDownloadSuccess plays the ad when the download
 * finishes. On completion, extra is reported to adModel, hongbao and reward events are posted, the
 * stored actionBean is routed and the user is refreshed. Close, load failure and download failure
 * all send handler message 99. onMessage then drops the ad and preloads a new one, at once after a
 * close and three seconds after a failure.
 */
package com.ralreza.adv.hhz.ad.baidu

import com.ralreza.adv.hhz.ad.routeAction
import android.content.Context
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobads.rewardvideo.RewardVideoAd
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.IRewardAd
import com.ralreza.adv.hhz.base.BaseHandler
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.RewardEvent
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.dialog.LoadRewardDialog

class BaiduReward(context: Context, private val adModel: AdModel) : IRewardAd, BaseHandler.HandlerCB {

    private var rewardAd: RewardVideoAd? = null
    private var loadingDialog: LoadRewardDialog? = null
    private var actionBean: ActionBean? = null
    private var extra: String? = null

    private var videoReady = false
    private var codeId: String? = null

    private val handler = BaseHandler()

    init {
        handler.setCallback(this)
    }

    override fun preload(codeId: String?) {
        this.codeId = codeId ?: this.codeId
        // An existing ad blocks a new preload; onMessage and a shown ad clear rewardAd so that the
        // next preload creates a fresh one.
        if (rewardAd != null) {
            return
        }
        LogCompat.error("BaiduReward", "## start preload")
        videoReady = false
        rewardAd = RewardVideoAd(ActivityUtils.getTopActivity(), this.codeId, AdCb(), false).apply {
            load()
        }
    }

    override fun onMessage(msg: Message) {
        rewardAd = null
        preload()
    }

    override fun showAd(activity: AppCompatActivity, codeId: String?, actionBean: ActionBean?) {
        // This codeId is stored as extra, not used as the placement; it goes to reportAdCallback
        // and RewardEvent.
        this.extra = codeId
        this.actionBean = actionBean
        val rewardAd = rewardAd
        if (!videoReady || rewardAd == null) {
            LogCompat.error("BaiduReward", "## wait for preload finish")
            val dialog = LoadRewardDialog()
            dialog.showNow(activity.supportFragmentManager, "reward")
            loadingDialog = dialog
        } else {
            LogCompat.error("BaiduReward", "## preload finished, show ad immediately")
            rewardAd.show()
            // Clearing the field lets the preload that follows onAdClose build a new ad.
            this.rewardAd = null
        }
    }

    private inner class AdCb : RewardVideoAd.RewardVideoAdListener {

        override fun onAdClick() {
        }

        override fun onAdShow() {
        }

        override fun playCompletion() {
            adModel.reportAdCallback(extra)
            BusCompat.postHongBao(HongBaoEvent(HongBaoEvent.UI_REWARD))
            val activity = ActivityUtils.getTopActivity()
            actionBean?.routeAction(activity)
            // Clearing actionBean makes its route run only once per stored action.
            actionBean = null
            RouteCompat.refreshUser(activity)
            BusCompat.postReward(RewardEvent(0, extra))
        }

        override fun onAdClose(p0: Float) {
            handler.sendDelayed(99, 0L)
        }

        override fun onAdFailed(p0: String) {
            LogCompat.error("BaiduReward", p0)
            handler.sendDelayed(99, 3 * 1000L)
        }

        override fun onVideoDownloadSuccess() {
            LogCompat.error("BaiduReward", "## preload finish.")
            videoReady = true
            val loadingDialog = loadingDialog
            if (loadingDialog != null) {
                // If the dialog's view is gone, the ad is not shown but stays loaded with
                // videoReady true, so the next showAd plays it at once.
                if (!loadingDialog.viewDestroyed) {
                    rewardAd?.show()
                    loadingDialog.dismissAllowingStateLoss()
                }
                this@BaiduReward.loadingDialog = null
            }
        }

        override fun onVideoDownloadFailed() {
            LogCompat.error("BaiduReward", "download failed")
            handler.sendDelayed(99, 3 * 1000L)
        }
    }
}
