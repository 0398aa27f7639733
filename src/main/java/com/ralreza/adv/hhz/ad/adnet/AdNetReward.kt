/*
 * Preloads one rewarded video ad and shows it on request, showing a LoadRewardDialog while a fetch
 * is still running. Any handler message, whatever its what, clears the current ad and starts a
 * fresh preload. One is sent after a show (99, no delay), after an error (99, after 3 seconds) and
 * when an unshown ad expires (100). When the reward is granted or the video completes, the pending
 * action is routed on the top activity once and events are posted on the bus.
 */
package com.ralreza.adv.hhz.ad.adnet

import com.ralreza.adv.hhz.ad.routeAction
import android.content.Context
import android.os.Message
import android.os.SystemClock

import androidx.appcompat.app.AppCompatActivity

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
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class AdNetReward(private val context: Context, private val adModel: AdModel) : IRewardAd, BaseHandler.HandlerCB {
    private var codeId: String? = null
    private var rewardVideoAd: RewardVideoAD? = null
    private var extraData: String? = null
    private var pendingAction: ActionBean? = null
    private var adReady: Boolean = false
    private val handler = BaseHandler()

    private var loadDialog: LoadRewardDialog? = null

    init {
        handler.setCallback(this)
    }

    override fun preload(codeId: String?) {
        this.codeId = codeId ?: this.codeId

        // While an ad object exists, whether loading, loaded or awaiting reset, no second fetch
        // starts; only the code id is updated.
        if (rewardVideoAd != null) {
            return
        }
        LogCompat.instance.error("AdNetReward", "## start preload")
        adReady = false
        rewardVideoAd = RewardVideoAD(context, this.codeId, AdCb(), true)
        rewardVideoAd?.loadAD()
    }

    override fun showAd(activity: AppCompatActivity, extraData: String?, action: ActionBean?) {
        this.extraData = extraData
        pendingAction = action
        if (adReady && rewardVideoAd != null) {
            LogCompat.instance.error("AdNetReward", "## preload finished, show ad immediately")
            rewardVideoAd?.showAD(activity)
            // Clearing the field lets the next preload create a new ad rather than return early.
            rewardVideoAd = null
        } else {
            LogCompat.instance.error("AdNetReward", "## wait for preload finish")
            val dlg = LoadRewardDialog()
            dlg.showNow(activity.supportFragmentManager, "reward")
            loadDialog = dlg
        }
    }

    override fun onMessage(msg: Message) {
        rewardVideoAd = null
        preload(null)
    }

    inner class AdCb : RewardVideoADListener {
        override fun onVideoCached() {
        }

        override fun onADLoad() {
            // The 2000 ms fallback applies if reading the expiry throws. Example: an
            // expireTimestamp 1800000 ms ahead of elapsedRealtime gives an expire of 1800000.
            var expire = 2000L
            try {
                expire = rewardVideoAd!!.expireTimestamp - SystemClock.elapsedRealtime()
            } catch (e: Exception) {
            }
            LogCompat.instance.error("AdNetReward", "## preload finish. expire: $expire")
            adReady = true
            if (loadDialog != null) {
                // If the dialog's view is already destroyed, the ad is not shown. Because
                // loadDialog is cleared and no expiry message is sent, the ad stays ready for the
                // next showAd.
                if (!loadDialog!!.viewDestroyed) {
                    rewardVideoAd?.showAD(ActivityUtils.getTopActivity())
                    loadDialog!!.dismissAllowingStateLoss()
                }
                loadDialog = null
            } else {
                // Drop the loaded ad once it expires
                handler.sendDelayed(100, expire)
            }
        }

        override fun onADShow() {
            // This cancels the pending expiry so it cannot fire during the show. The what-99
            // message then clears the field and preloads the next ad.
            handler.removeMessages(100)
            handler.sendDelayed(99, 0)
        }

        override fun onADExpose() {
        }

        override fun onReward() {
            adModel.reportAdCallback(extraData)
            BusCompat.instance.postHongBao(HongBaoEvent(HongBaoEvent.UI_REWARD))

            val activity = ActivityUtils.getTopActivity()
            // Whichever of onReward and onVideoComplete runs first routes pendingAction, and
            // nulling it keeps the other from routing it again.
            pendingAction?.routeAction(activity)
            pendingAction = null

            RouteCompat.refreshUser(activity)
        }

        override fun onADClick() {
        }

        override fun onVideoComplete() {
            pendingAction?.routeAction(ActivityUtils.getTopActivity())
            pendingAction = null

            BusCompat.instance.postReward(RewardEvent(0, extraData))
        }

        override fun onADClose() {
        }

        override fun onError(err: AdError) {
            // A failed load is retried through onMessage after 3 seconds.
            handler.sendDelayed(99, 3000)
        }

    }

}
