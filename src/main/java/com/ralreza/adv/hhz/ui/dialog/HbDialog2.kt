/*
 * A reward dialog fragment that shows an ad and, when a reward event arrives, opens the reward and
 * shows the result. onCreate parses the JSON argument into params. onViewCreated builds an ad
 * loader for the params' platform and shows the ad once the ad container has a width, waiting on a
 * draw listener until then. It also registers on the event bus so that onEvent can react to
 * UI_REWARD. onDestroyView undoes that setup, and if params is null the view setup is skipped and
 * onResume dismisses the dialog.
 */
package com.ralreza.adv.hhz.ui.dialog

import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.ad.IAdLoader.Companion.showError
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.OnFlowAdCallback
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.databinding.DialogHbBinding
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.OpenResponse
import com.ralreza.adv.hhz.route.HbDialogAction
import com.ralreza.adv.hhz.ui.base.BaseDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class HbDialog2 : BaseDialog<DialogHbBinding>(), OnFlowAdCallback, ViewTreeObserver.OnDrawListener {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_hb
    }

    private val model: HbDialogModel by inject()

    private val appDataMng: AppDataMng by inject()

    private val adMng: AdMng by inject()

    private var loadingAnimator: ObjectAnimator? = null

    private var adLoader: IAdLoader? = null

    private var openResponse: OpenResponse? = null

    /**
     * Makes sure a run of draw callbacks posts only one refresh; loadAd clears it each time it
     * registers the listener again.
     */
    private var drawPending = false
    private var params: HbDialogAction.Params? = null

    private fun startAnimation() {
        val objAnimator = ObjectAnimator.ofFloat(mViewBind.vLoadingIndicator, View.ROTATION_Y, 0f, 360f)
        objAnimator.interpolator = LinearInterpolator()
        // Each full turn takes 888 ms.
        objAnimator.duration = 888
        // The spin repeats forever and only stops through stopAnimation.
        objAnimator.repeatCount = ValueAnimator.INFINITE

        objAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            // Cancelling resets the rotation so the indicator does not stay at the angle where it
            // stopped.
            override fun onAnimationCancel(animation: Animator?) {
                mViewBind.vLoadingIndicator.rotationY = 0f
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        objAnimator.start()
        loadingAnimator = objAnimator
    }

    private fun stopAnimation() {
        // When no spin is running this does nothing, so both the error handler and the success
        // path can call it.
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    override fun onResult(result: Boolean) {

    }

    private fun refreshAd() {
        loadAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without params no loader, listener or bus registration is set up.
        val params = params ?: return
        val viewBind = mViewBind
        // The loader is configured from the platform alone; the other config fields are passed as
        // 0 or null.
        adLoader = adMng.createLoader(AdConfigResponse(params.platform, 0, null, null, null))
        val t = appDataMng.getAppConfig()?.closeRewardIntervalTimes?.times(1000)?.toLong() ?: 0
        viewBind.vLoadingIndicator.setOnClickListener {
            claimReward()
        }
        // The loader is loaded first, then loadAd shows it now or after the container has been
        // laid out.
        adLoader?.load(requireActivity() as AppCompatActivity, viewBind.layoutAd, this)
        loadAd()
        // Registration lets the bus deliver HongBaoEvent to onEvent; onDestroyView unregisters it.
        BusCompat.instance.register(this)
    }

    override fun onResume() {
        super.onResume()
        if (params == null) {
            dismissAllowingStateLoss()
        }
    }

    private fun claimReward() {
        params?.rewardAction?.routeAction(requireContext())
    }

    /**
     * The listener is removed and the ad refreshed in a posted task, because ViewTreeObserver does
     * not allow removing an OnDrawListener while it is dispatching onDraw.
     */
    override fun onDraw() {
        if (!drawPending) {
            drawPending = true
            ThreadUtils.getMainHandler().post {
                mViewBind.layoutAd.viewTreeObserver.removeOnDrawListener(this)
                refreshAd()
            }
        }
    }

    // Until the ad container has a width, wait for the next draw before showing the ad
    fun loadAd() {
        // For example, a width of 0 registers this as a draw listener so the next draw retries; a
        // width of 360 shows the ad for params.adId right away.
        if (mViewBind.layoutAd.width == 0) {
            drawPending = false
            mViewBind.layoutAd.viewTreeObserver.addOnDrawListener(this)
        } else {
            adLoader?.show(params?.adId)
        }
    }

    override fun onDestroyView() {
        // The bus is unregistered first so that no reward event starts work while the view is
        // being torn down.
        BusCompat.instance.unregister(this)
        stopAnimation()
        mViewBind.vLoadingIndicator.clearAnimation()
        adLoader?.destroy()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the argument is missing; newInstance always puts it under ARG_DATA.
        params = JSONCompat.instance.fromJson(requireArguments().getString(ARG_DATA)!!, HbDialogAction.Params::class.java)
        dimAmount = 1f
    }

    @BusUtils.Bus(tag = "_Hong_Bao_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        when (event.code) {
            HongBaoEvent.UI_REWARD -> {
                if (params == null) {
                    return
                }
                // Waits until the dialog is resumed before spinning and opening the reward.
                lifecycleScope.launchWhenResumed {
                    startAnimation()
                    // Any exception thrown while opening the reward or filling in the views shows
                    // an error, stops the spin and closes the dialog.
                    lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->   /*异常处理*/
                        showError(throwable as Exception)
                        stopAnimation()
                        dismissAllowingStateLoss()
                    }) {
                        val id = params!!.id
                        val t = params!!.type
                        openResponse = model.openHb(id, t, 1)
                        HbDialog.CountMoney(activity, mViewBind.vCoin, openResponse!!.gold).start()
                        val vBind = mViewBind
                        vBind.vTitle.text = openResponse!!.title
                        vBind.btnDouble.text = openResponse!!.btnText
                        vBind.layoutResult.isVisible = true
                        vBind.layoutInit.isVisible = false
                        // Only a subtitle that is not blank is shown.
                        openResponse!!.subTitleV2?.let { subTitleV2 ->
                            if (!subTitleV2.isBlank()) {
                                // The format is text:start:length. For example, "Get 50 coins:4:2"
                                // splits into three parts, so characters 4 up to 6, the "50", are
                                // enlarged and coloured.
                                val s = subTitleV2.split(':')
                                if (s.size > 2) {
                                    val p2pos = s[1].toInt()
                                    val spanned = SpannableString(s[0])
                                    // 0x11 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                                    spanned.setSpan(RelativeSizeSpan(1.3f), p2pos, p2pos + s[2].toInt(), 0x11)
                                    spanned.setSpan(ForegroundColorSpan(0xFFFFEA80.toInt()), p2pos, p2pos + s[2].toInt(), 0x11)
                                    vBind.vSubTitle.text = spanned
                                    vBind.vSubTitle.setBackgroundResource(R.drawable.shape_hbdialog_sub_title_bg)
                                    vBind.vSubTitle.setTextColor(Color.WHITE)
                                } else {
                                    // With fewer than three parts, the text before the first colon
                                    // is shown without styling.
                                    vBind.vSubTitle.text = s[0]
                                }
                                vBind.vSubTitle.isVisible = true
                            }
                        }
                        // The result button tells listeners to move on to the next step, then
                        // closes the dialog.
                        vBind.btnDouble.setOnClickListener {
                            BusCompat.instance.postHongBao(HongBaoEvent(HongBaoEvent.UI_NEXT))
                            dismissAllowingStateLoss()
                        }
                        // Listeners get the type and id of the opened reward, and the user data is
                        // refreshed.
                        BusCompat.instance.postHongBao(HongBaoEvent(HongBaoEvent.UI_UPDATE, t, id))
                        RouteCompat.refreshUser(requireContext())
                        stopAnimation()
                    }
                }

            }
        }
    }

    companion object {
        private const val ARG_DATA = "_arg_data_"

        /**
         * The data string must be JSON for HbDialogAction.Params, because onCreate parses it from
         * this argument.
         */
        fun newInstance(data: String): HbDialog2 {
            val dialogFragment = HbDialog2()
            dialogFragment.arguments = Bundle().apply {
                putString(ARG_DATA, data)
            }
            return dialogFragment
        }
    }
}
