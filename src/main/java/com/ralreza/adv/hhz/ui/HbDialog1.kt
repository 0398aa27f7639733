/*
 * Hosts a red-envelope dialog activity that spins a loading indicator when tapped, asks
 * HbDialogModel to open the envelope and then swaps to a result view with an animated coin count.
 * Results arrive through onOpenResp, and the reward countdown starts from either that result or a
 * successful banner ad completion. EventBus carries HongBaoEvent and UserEvent notifications in
 * and out. Once a result is shown, the back key and outside taps no longer close the dialog. The
 * countdown timer pauses and resumes with the activity lifecycle.
 */
package com.ralreza.adv.hhz.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.action.DialogHbAction
import com.ralreza.adv.hhz.ad.AdCompletionListener
import com.ralreza.adv.hhz.ad.AdManager
import com.ralreza.adv.hhz.ad.BannerAd
import com.ralreza.adv.hhz.base.BaseActivity
import com.ralreza.adv.hhz.base.CountDownTimer
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.base.UserDataCache
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.base.showErrorToast
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.OpenResponse
import com.ralreza.adv.hhz.pojo.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.event.UserEvent
import com.ralreza.prototype.binding.DialogHbBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext

class HbDialog1 : BaseActivity<DialogHbBinding>(), OpenRespListener, AdCompletionListener, ViewTreeObserver.OnPreDrawListener, View.OnClickListener {

    companion object {
        /**
         * Shared by every instance; the player is created once, from the first non-null activity,
         * and then restarted on each call.
         */
        private var sMoneyPlayer: MediaPlayer? = null
        fun playMoneySound(activity: Activity?) {
            if (sMoneyPlayer == null && activity != null) {
                sMoneyPlayer = MediaPlayer.create(activity, R.raw.money)
            }
            sMoneyPlayer?.start()
        }

        var sCounter = 0
    }

    private val model: HbDialogModel by inject()
    private val adManager: AdManager by inject()
    private val configProvider: UserDataCache by inject()
    private var adHandler: BannerAd? = null
    private var adLayoutDrawn = false
    private var openResponse: OpenResponse? = null
    private var countDownTimer: CountDownTimer? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var rewardClaimed = false
    private var params: DialogHbAction.Params? = null
    private var mTriggerRewardWhenCloseTimes = 0
    private var mAutoRewardSecond = 0
    private var backPressEnabled = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Koin context, onCreate stops before touching any injected field, and onDestroy
        // makes the same check to skip its cleanup.
        if (GlobalContext.getOrNull() == null) {
            return
        }
        // requestFeature has to run before setContentLayout adds content.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(0))
        params = Router.parseIntentParams(intent, DialogHbAction.Params::class.java)
        // With no params the layout is never set, and onResume then finishes the activity.
        if (params == null) {
            return
        }
        setContentLayout(R.layout.dialog_hb)
        EventBus.getDefault().register(this)
        setUp()
    }

    override fun onDestroy() {
        if (GlobalContext.getOrNull() == null) {
            super.onDestroy()
            return
        }
        EventBus.getDefault().unregister(this)
        model.destroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        // Only code 2 is handled here; it marks the reward claimed, hides the close button and
        // stops the countdown.
        if (event.code == 2) {
            rewardClaimed = true
            // Elvis binds tighter than <, so a missing response counts as 0 times and picks the
            // first label, and 2 or more times picks the second.
            mDataBind.btnDouble.text = if (openResponse?.times ?: 0 < 2) "去抢红包" else "继续拆"
            mDataBind.btnClose.visibility = View.GONE
            countDownTimer?.cancel()
        }
    }

    /**
     * If both arguments are null, nothing happens and the spin keeps running.
     */
    override fun onOpenResp(resp: OpenResponse?, err: Exception?) {
        if (err != null) {
            showErrorToast(err, this)
            cancelAnimator()
            finish()
            return
        }
        resp?.let { showResult(it) }
    }

    private fun showResult(response: OpenResponse) {
        this.openResponse = response
        // After a result is shown, both outside taps and the back key are ignored, so only the
        // buttons can close the dialog.
        setFinishOnTouchOutside(false)
        backPressEnabled = false
        if (mAutoRewardSecond != 0 && response.countDown != 0) {
            mAutoRewardSecond = response.countDown - mAutoRewardSecond
        }
        mDataBind.vTitle.text = response.title
        mDataBind.vCoin.text = "${response.gold}"
        val subTitleV2 = response.subTitleV2
        if (!subTitleV2.isNullOrBlank()) {
            // format: "text:highlightStart:highlightLength"
            subTitleV2.split(':').let {
                if (it.size > 2) {
                    // For example, "abcdefg:2:3" gives start 2 and end 5, so "cde" is enlarged and
                    // recoloured.
                    val start = it[1].toInt()
                    val end = it[2].toInt() + start
                    val spannable = SpannableString(it[0])
                    spannable.setSpan(
                        RelativeSizeSpan(1.3f),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(0xFFFFEA80.toInt()),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    mDataBind.vSubTitle.text = spannable
                    mDataBind.vSubTitle.setBackgroundResource(R.drawable.shape_hbdialog_sub_title_bg)
                    mDataBind.vSubTitle.setTextColor(Color.WHITE)
                } else {
                    // With fewer than three fields, the whole string up to the first colon is
                    // shown without spans.
                    mDataBind.vSubTitle.text = it[0]
                }
            }
            mDataBind.vSubTitle.visibility = View.VISIBLE
        }
        val btnText = response.btnText
        if (btnText.isNullOrBlank()) {
            mDataBind.btnDouble.visibility = View.GONE
        } else {
            mDataBind.btnDouble.text = btnText
        }
        // The result layout replaces the initial one before the coin animation starts.
        mDataBind.layoutResult.visibility = View.VISIBLE
        mDataBind.layoutInit.visibility = View.GONE
        cancelAnimator()
        CoinCountTimer(this, mDataBind.vCoin, response.gold).start()
        params?.let {
            // Code 1 is posted with the type and id from params after every result that is shown.
            org.greenrobot.eventbus.EventBus.getDefault().post(HongBaoEvent(
                1,
                it.type,
                it.id
            ))
        }
        startCountdown()
    }

    private fun cancelAnimator() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    private fun setUp() {
        mDataBind.let {
            it.btnDouble.setOnClickListener(this)
            it.vLoadingIndicator.setOnClickListener(this)
        }
        // The non-null assertion holds because setUp runs only after onCreate has checked params.
        adHandler = adManager.createBannerAd(AdConfigResponse(params!!.platform, 0, null, null, null))
        adHandler?.showInContainer(this, mDataBind.layoutAd, this)
        configProvider.getAppConfig()?.let {
            mAutoRewardSecond = it.autoRewardCountdownSecond
            mTriggerRewardWhenCloseTimes = it.closeRewardIntervalTimes
        }
        model.attachView(this)
        loadAd()
    }

    private fun startRotation() {
        params?.let {
            // This guard blocks a second open request while the indicator is still spinning.
            if (rotateAnimator != null) {
                return
            }
            ObjectAnimator.ofFloat(mDataBind.vLoadingIndicator, View.ROTATION_Y, 0f, 360f).let {
                it.interpolator = LinearInterpolator()
                it.duration = 888L
                // -1 means infinite, so the spin runs until cancelAnimator is called on a result,
                // an error or finish.
                it.repeatCount = -1
                it.start()
                rotateAnimator = it
            }
            // The model is asked to open the envelope only when the spin starts.
            model.requestOpen(it.id, it.type)
        }
    }

    fun loadAd() {
        // the ad container must be measured before the ad is shown
        if (mDataBind.layoutAd.width == 0) {
            // Resetting the flag lets the next pre-draw callback post exactly one runnable.
            adLayoutDrawn = false;
            mDataBind.layoutAd.viewTreeObserver.addOnPreDrawListener(this)
        } else {
            // The ad is shown immediately only when the container already has a width.
            adHandler?.show(params?.adId)
        }
    }

    private fun startCountdown() {
        openResponse?.let { response ->
            response.doubleClick?.let { action ->
                if (countDownTimer == null && response.countDown > 0) {
                    countDownTimer = RewardCountDownTimer(
                        this,
                        action,
                        response,
                        response.countDown * 1000L,
                        1000L
                    )
                    countDownTimer?.start()
                    // The close button appears only when a timer is created, and it runs the same
                    // doubleClick action.
                    mDataBind.btnClose.visibility = View.VISIBLE
                    mDataBind.btnClose.setOnClickListener(ActionClickListener(action))
                }
            }
        }
    }

    override fun finish() {
        adHandler?.destroy()
        cancelAnimator()
        // The model is told about the close only when a result asked for a callback; UserEvent(3)
        // is posted on every finish.
        openResponse?.let { response ->
            if (response.closeCallback && params != null) {
                model.closeHb(params!!.id, params!!.type)
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(UserEvent(3))
        super.finish()
    }

    override fun onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_double -> {
                // After the reward is claimed, this button just closes the dialog.
                if (rewardClaimed) {
                    finish()
                    return
                }
                if (openResponse?.let { it.doubleClick } != null) {
                    // If a doubleClick action exists, it is routed and the dialog stays open;
                    // otherwise the button closes the dialog.
                    openResponse?.doubleClick?.let { route(it) }
                } else {
                    finish()
                }
            }
            R.id.v_loading_indicator -> {
                startRotation()
            }
        }
    }

    override fun onPreDraw(): Boolean {
        // Pre-draw can fire many times, so the flag limits each loadAd wait to one posted
        // runnable.
        if (!adLayoutDrawn) {
            adLayoutDrawn = true
            runOnUiThread(PreDrawCleanupRunnable(this));
        }
        // Returning false cancels the current draw pass.
        return false
    }

    override fun onCompleted(success: Boolean) {
        // A failed ad leaves the countdown to the result path alone.
        if (success) {
            startCountdown()
        }
    }

    class CoinCountTimer : com.ralreza.adv.hhz.base.CountDownTimer {
        private val total: Int
        private val step: Int
        private var count = 0
        private val view: TextView

        constructor(activity: Activity?, view: TextView, total: Int) : super(666, 16) {
            this.view = view
            this.total = total
            // The step is total/30 in integer division. A total of 300 gives a step of 10, while a
            // total below 30 gives 0, so the text stays at 0 until onFinish writes the total.
            step = total / 30
            playMoneySound(activity)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The value is capped at the total, so it never goes past the target between ticks.
            count = minOf(count + step, total)
            view.text = "$count"
        }

        override fun onFinish() {
            view.text = "$total"
        }
    }

    override fun onResume() {
        super.onResume()
        // This handles the case where onCreate returned early for missing params.
        if (params == null) {
            finish()
            return
        }
        // This pairs with the pause in onPause, so the countdown does not advance while the
        // activity is in the background.
        countDownTimer?.resume()
        openResponse?.let {
            if (rewardClaimed) {
                // After a claim, the count replays to gold times times, for example 50 × 2 = 100.
                CoinCountTimer(this, mDataBind.vCoin, it.gold * it.times).start()
            }
        }
    }

    override fun onPause() {
        countDownTimer?.pause()
        super.onPause()
    }
}
