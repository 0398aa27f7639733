/*
 * Shows a red-envelope dialog that opens the envelope on tap, animates the coin reward and runs a
 * countdown that steers the user toward a doubling action. Arguments carry a JSON payload that
 * onCreate parses into requestParams. onViewCreated wires the buttons, starts the ad and
 * subscribes to the event bus. Tapping the loading indicator calls startRotateAnimator, whose
 * coroutine fills in response and then starts the countdown. A UI_REWARD bus event marks the
 * reward as doubled, and onResume then replays the coin animation with the multiplied amount.
 */
package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.ad.showError
import android.animation.ObjectAnimator
import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.OnFlowAdCallback
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.HHZApp
import com.ralreza.adv.hhz.base.HandlerTimer
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.databinding.DialogHbBinding
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.OpenResponse
import com.ralreza.adv.hhz.route.HbDialogAction
import com.ralreza.adv.hhz.ui.base.BaseDialog
import com.ralreza.adv.hhz.ui.widget.HTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class HbDialog : BaseDialog<DialogHbBinding>(), OnFlowAdCallback, ViewTreeObserver.OnDrawListener {
    companion object {
        /**
         * Shared by every dialog instance and every CountMoney, so the sound asset is created once
         * and reused.
         */
        private var mediaPlayer: MediaPlayer? = null
        fun newInstance(data: String): HbDialog {
            val args = Bundle().apply {
                putString("_arg_data_", data)
            }
            val hbDialog = HbDialog()
            hbDialog.arguments = args
            return hbDialog
        }

        /**
         * Does nothing on the first call if activity is null, because no player can be created
         * yet.
         */
        private fun playSound(activity: Activity?) {
            if (mediaPlayer == null && activity != null) {
                mediaPlayer = MediaPlayer.create(activity, R.raw.money)
            }
            mediaPlayer?.start()
        }
    }

    private val model: HbDialogModel by inject()
    private val appData by inject<AppDataMng>()
    private val adManager by inject<AdMng>()
    /**
     * Created in onViewCreated and destroyed in onDestroyView.
     */
    private var adLoader: IAdLoader? = null
    /**
     * The number of plain dismissals allowed before the close button routes to the doubling action
     * instead; read from the app config, and 0 disables that routing.
     */
    private var closeRewardIntervalTimes = 0
    /**
     * Starts as a delay from the config, then startRotateAnimator turns it into the
     * remaining-seconds value at which the countdown triggers the doubling action.
     */
    private var countDownSecond = 0//自动点击翻倍按钮
    /**
     * Makes onDraw post only one refresh per wait, even though draw callbacks can arrive many
     * times before the posted runnable runs.
     */
    private var adDrawPending = false

    override fun getLayoutRes(): Int {
        return R.layout.dialog_hb
    }

    /**
     * requestParams stays null if the JSON parses to null, and onResume then dismisses the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jsonStr = requireArguments().getString("_arg_data_")!!
        requestParams = JSONCompat.fromJson(jsonStr, HbDialogAction.Params::class.java)
        dimAmount = 1f
        countDownSecond = appData.getAppConfig()?.autoRewardCountdownSecond ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check guards against the case where the envelope was never opened, because reading
        // response would throw before it is set.
        if (::response.isInitialized && response.closeCallback) {
            val requestParams = requestParams ?: return
            model.close(requestParams.id, requestParams.type)
        }
    }

    /**
     * Runs when refreshAd is waiting for layoutAd to get a size. The listener is removed inside a
     * posted runnable rather than during the draw pass, then refreshAd checks the width again.
     */
    override fun onDraw() {
        if (!adDrawPending) {
            adDrawPending = true
            ThreadUtils.getMainHandler().post(Runnable {
                mViewBind.layoutAd.viewTreeObserver.removeOnDrawListener(this)
                refreshAd()
            })
        }
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // When a reward came back (isDoubleClicked), the count runs up to times × gold, for
        // example 2 × 100 = 200.
        if (requestParams == null) {
            dismissAllowingStateLoss()
        } else {
            countDownTimer?.resume()
            if (isDoubleClicked && ::response.isInitialized) {
                CountMoney(
                    activity,
                    mViewBind.vCoin,
                    response.times * response.gold
                ).start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no parsed params nothing is wired up, and onResume closes the dialog.
        val requestParams = requestParams ?: return
        mViewBind.apply {
            //广告控制器
            adLoader =
                adManager.createLoader(AdConfigResponse(platform = requestParams.platform))
            appData.getAppConfig()?.let { closeRewardIntervalTimes = it.closeRewardIntervalTimes }

            vLoadingIndicator.setOnClickListener {
                startRotateAnimator()
            }
            //翻倍按钮
            btnDouble.setOnClickListener {
                // Once the reward is doubled, or the response offers no doubling action, this
                // button only closes the dialog. It reads response without a check, so it assumes
                // the envelope is already open.
                if (isDoubleClicked || response.doubleClick == null) {
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
                response.doubleClick?.routeAction(requireActivity())
            }
            //广告
            adLoader?.load(requireActivity() as AppCompatActivity, layoutAd, this@HbDialog)
            refreshAd()
        }
        BusCompat.register(this)
    }

    /**
     * A zero width means layoutAd has not been laid out yet, so showing is put off until the next
     * draw through onDraw.
     */
    private fun refreshAd() {
        if (mViewBind.layoutAd.width == 0) {
            adDrawPending = false
            mViewBind.layoutAd.viewTreeObserver.addOnDrawListener(this)
        } else {
            adLoader?.show(requestParams?.adId)
        }
    }

    override fun onResult(flag: Boolean) {}

    override fun onDestroyView() {
        BusCompat.unregister(this)
        countDownTimer?.cancel()
        rotateAnimator?.cancel()
        rotateAnimator = null
        adLoader?.destroy()
        super.onDestroyView()
    }

    /**
     * A non-null value also means an open request is in flight, which startRotateAnimator uses to
     * ignore repeat taps.
     */
    private var rotateAnimator: ObjectAnimator? = null
    private var requestParams: HbDialogAction.Params? = null
    /**
     * Set only by the openHb coroutine, so every reader checks isInitialized first.
     */
    private lateinit var response: OpenResponse
    /**
     * Set by the UI_REWARD event and read by the double button and by onResume.
     */
    private var isDoubleClicked = false
    private var countDownTimer: HandlerTimer? = null

    @BusUtils.Bus(tag = "_Hong_Bao_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        // Ignored if the envelope has not been opened. The countdown is cancelled because the
        // reward has already been taken.
        if (event.code == HongBaoEvent.UI_REWARD && ::response.isInitialized) {
            isDoubleClicked = true
            mViewBind.btnDouble.setText(if (response.times < 2) "去抢红包" else "继续拆")
            mViewBind.btnClose.visibility = View.GONE
            countDownTimer?.cancel()
        }
    }

    private fun startRotateAnimator() {
        // Returns while an earlier tap's animation, and so its request, is still running.
        if (rotateAnimator != null && requestParams != null) {
            return
        }
        rotateAnimator =
            ObjectAnimator.ofFloat(mViewBind.vLoadingIndicator, View.ROTATION_Y, 0f, 360f).apply {
                interpolator = LinearInterpolator()//匀速
                duration = 888L//动画执行毫秒数
                repeatCount = ObjectAnimator.INFINITE//无限循环
                start()
            }
        // On failure the error is shown and the dialog closes, so the spinner does not keep
        // turning.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            (throwable as Exception).showError()
            rotateAnimator?.cancel()
            rotateAnimator = null
            dismissAllowingStateLoss()
        }
        lifecycleScope.launch(exceptionHandler) {//打开红包
            response = model.openHb(requestParams!!.id, requestParams!!.type, 0)
            // This converts a delay into a tick value. With countDown 30 and a config of 5,
            // countDownSecond becomes 25, so the action fires 5 seconds into the countdown.
            if (countDownSecond != 0 && response.countDown != 0) {
                countDownSecond = response.countDown - countDownSecond
            }
            isCancelable = false//禁止手动取消
            mViewBind.apply {
                //文案
                vTitle.text = response.title
                vCoin.text = response.gold.toString()
                //副标题，格式：文字:高亮起始位置:高亮长度
                val subTitle = response.subTitleV2
                if (!subTitle.isNullOrBlank()) {
                    // For "Win 5x now:4:2" the span covers indices 4 to 6, which is "5x". If there
                    // are fewer than three parts, the plain first part is shown.
                    val subTitleSplit = subTitle.split(':')
                    if (subTitleSplit.size > 2) {
                        val intIndex = subTitleSplit[1].toInt()
                        val intIndex2 = subTitleSplit[2].toInt() + intIndex
                        SpannableString(subTitleSplit[0]).apply {
                            setSpan(
                                RelativeSizeSpan(1.3f),
                                intIndex,
                                intIndex2,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(0xffffea80.toInt()),
                                intIndex,
                                intIndex2,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            vSubTitle.text = this
                            vSubTitle.setBackgroundResource(R.drawable.shape_hbdialog_sub_title_bg)
                            vSubTitle.setTextColor(0xffffffff.toInt())
                        }
                    } else {
                        vSubTitle.text = subTitleSplit[0]
                    }
                    vSubTitle.visibility = View.VISIBLE
                }
                //翻倍按钮
                val btnText = response.btnText
                // With no button text the button is hidden, but startCountDown still runs if a
                // doubling action exists.
                if (btnText.isNullOrBlank()) {
                    btnDouble.visibility = View.GONE
                } else {
                    btnDouble.text = btnText
                }
                layoutResult.visibility = View.VISIBLE
                layoutInit.visibility = View.GONE
                rotateAnimator?.cancel()
                rotateAnimator = null
                CountMoney(activity, vCoin, response.gold).start()
                BusCompat.postHongBao(
                    HongBaoEvent(
                        HongBaoEvent.UI_UPDATE,
                        requestParams!!.type,
                        requestParams!!.id
                    )
                )
                // startCountDown runs last, after response and the views are ready.
                RouteCompat.refreshUser(requireContext())
                startCountDown()
            }
        }
    }

    /**
     * Counts the text up to mMoney with the timer's ticks and plays the coin sound on
     * construction. Each tick adds mMoney / 30, so 300 rises by 10 and stops at 300. Amounts under
     * 30 give a step of 0 and show 0 until onFinish writes the final value.
     */
    class CountMoney(activity: Activity?, val mView: HTextView, val mMoney: Int) : HandlerTimer(
        666,
        16
    ) {
        private val changeMoney = mMoney / 30
        private var tempMoney = 0

        init {
            playSound(activity)
        }

        override fun onTick(millisUntilFinished: Long) {
            tempMoney = minOf(tempMoney + changeMoney, mMoney)
            mView.text = tempMoney.toString()
        }

        override fun onFinish() {
            mView.text = mMoney.toString()
        }

    }

    /**
     * Only one timer is ever created. There is none without a doubling action, and a countDown of
     * 0 or less also skips the close button setup.
     */
    private fun startCountDown() {
        if (!::response.isInitialized || response.doubleClick == null || countDownTimer != null) {
            return
        }
        if (response.countDown > 0) {
            countDownTimer = object : HandlerTimer((response.countDown * 1000L), 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds left, found by dividing the remaining milliseconds by 1000.
                    val second = (millisUntilFinished / 1000).toInt()
                    if (countDownSecond > 0 && second == countDownSecond) {
                        response.doubleClick?.routeAction(requireActivity())
                    }
                    // From this tick on, the close button alternates through a global counter.
                    // With closeRewardIntervalTimes 3, the first three taps dismiss and raise the
                    // counter from 0 to 3. The fourth tap resets it and routes the doubling
                    // action.
                    if (second == 15) {
                        mViewBind.btnClose.text = "领取奖励，拆下一个红包"
                        mViewBind.btnClose.setOnClickListener {
                            if (closeRewardIntervalTimes > 0 && HHZApp.getRewardInterval() == closeRewardIntervalTimes) {
                                HHZApp.setRewardInterval(0)
                                response.doubleClick?.routeAction(requireActivity())
                            } else {
                                HHZApp.setRewardInterval(HHZApp.getRewardInterval() + 1)
                                dismissAllowingStateLoss()
                            }
                        }
                    } else if (second > 15) {
                        mViewBind.btnClose.text = "恭喜获得翻倍奖励点击领取（$second）"
                    }
                }

                // Once time runs out, the close button only dismisses.
                override fun onFinish() {
                    mViewBind.btnClose.text = response.tips ?: "放弃翻倍"
                    mViewBind.btnClose.setOnClickListener {
                        dismissAllowingStateLoss()
                    }
                }
            }
            countDownTimer!!.start()
            // Until the countdown reaches 15, the close button also routes the doubling action
            // rather than closing.
            mViewBind.btnClose.visibility = View.VISIBLE
            mViewBind.btnClose.setOnClickListener {
                response.doubleClick?.routeAction(requireActivity())
            }
        }
    }
}
