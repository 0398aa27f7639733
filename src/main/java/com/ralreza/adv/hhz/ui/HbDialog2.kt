/*
 * Runs a reward dialog as a transparent, untitled activity. Once a HongBaoEvent with code 2 has
 * arrived and the activity resumes, it spins the loading indicator and asks HbDialogModel to open
 * the item. It then swaps the loading layout for a result layout filled from the OpenResponse. A
 * banner ad is created in initialize, but it is shown in layoutAd only after that container has a
 * nonzero width, using a one-shot pre-draw listener to retry. Without a started Koin context or
 * intent params, no setup happens and onResume finishes the activity.
 */
package com.ralreza.adv.hhz.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.action.DialogHbAction
import com.ralreza.adv.hhz.ad.AdCompletionListener
import com.ralreza.adv.hhz.ad.AdManager
import com.ralreza.adv.hhz.ad.BannerAd
import com.ralreza.adv.hhz.base.BaseActivity
import com.ralreza.adv.hhz.base.EventBusHelper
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
import org.koin.android.ext.android.get
import org.koin.core.context.GlobalContext

class HbDialog2 : BaseActivity<DialogHbBinding>(), OpenRespListener, AdCompletionListener, ViewTreeObserver.OnPreDrawListener, View.OnClickListener
{

    // Resolved from Koin on first use, so the early return in onCreate never touches the
    // container.
    private val modelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HbDialogModel>()
    }

    private val adManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AdManager>()
    }

    private val configLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UserDataCache>()
    }

    private val model: HbDialogModel get() = modelLazy.value

    private val adManager: AdManager get() = adManagerLazy.value

    private val config: UserDataCache get() = configLazy.value

    // Set from the intent in onCreate; while it is null, onResume finishes the activity and
    // startRotation does nothing.
    private var params: DialogHbAction.Params? = null

    private var loading = true

    private var rotateAnimator: ObjectAnimator? = null

    // Set by a HongBaoEvent with code 2; onResume starts the open request only once this is true.
    private var rewardReceived = false

    // Makes onPreDraw act once per registration; loadAd resets it to false before registering the
    // listener again.
    private var adDrawn: Boolean = false

    private var closeRewardInterval: Int = 0

    // Seconds read from app config, later rewritten as a difference by bindOpenResponse.
    private var autoRewardCountdown: Int = 0

    // Kept after a successful open so that finish can check closeCallback.
    private var response: OpenResponse? = null

    private var adView: BannerAd? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Returning here leaves params null, so onResume finishes the activity.
        if (GlobalContext.getOrNull() == null) return
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A null result skips the layout, EventBus registration and initialize; onResume then
        // finishes.
        params = Router.parseIntentParams(intent, DialogHbAction.Params::class.java) ?: return
        setContentLayout(R.layout.dialog_hb)
        EventBus.getDefault().register(this)
        initialize()
    }

    override fun onDestroy()
    {
        // Mirrors the onCreate guard so that EventBus and the model are left alone when Koin was
        // never started.
        if (GlobalContext.getOrNull() == null)
        {
            super.onDestroy()
            return
        }
        EventBus.getDefault().unregister(this)
        model.destroy()
        super.onDestroy()
    }

    override fun onPreDraw(): Boolean
    {
        // The listener removes itself on its first call and hands over to loadAd, which checks the
        // width again.
        if (!adDrawn)
        {
            adDrawn = true
            mDataBind.layoutAd.viewTreeObserver.removeOnPreDrawListener(this)
            runOnUiThread(AdLayoutRunnable())
        }
        // Returning true lets the current frame draw.
        return true
    }

    override fun onResume()
    {
        super.onResume()
        if (params == null)
        {
            finish()
        }
        else if (rewardReceived)
        {
            // startRotation returns early while an animator exists, so repeated resumes send one
            // open request per running animation.
            startRotation()
        }
    }

    private fun cancelRotation()
    {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    override fun onClick(view: View)
    {
        when (view.id)
        {
            R.id.btn_double -> {
                // Posts code 3 and closes; finish then releases the ad and the animator and may
                // send the close request.
                EventBusHelper.postEvent(HongBaoEvent(3))
                finish()
            }
            R.id.v_loading_indicator -> {
                // A null params or rewardAction makes this click do nothing.
                route(params?.rewardAction ?: return)
            }
        }
    }

    override fun onOpenResp(resp: OpenResponse?, err: Exception?)
    {
        if (err != null)
        {
            // On an error the spin stops and the dialog closes; finish skips the close request
            // because response is still null.
            showErrorToast(err, this)
            cancelRotation()
            finish()
        }
        else if (resp != null)
        {
            bindOpenResponse(resp)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent)
    {
        // Only code 2 counts, and only when params exist; the open request itself waits for the
        // next onResume.
        if (event.code == 2 && params != null)
        {
            rewardReceived = true
        }
    }

    override fun onCompleted(success: Boolean)
    {
    }

    private fun bindOpenResponse(resp: OpenResponse)
    {
        response = resp
        // Once a result is shown, taps outside the dialog no longer close it.
        setFinishOnTouchOutside(false)
        loading = false
        // When both values are nonzero, config 3 and countDown 10 give 7; if either is zero, the
        // value is left unchanged.
        if (autoRewardCountdown != 0 && resp.countDown != 0)
        {
            autoRewardCountdown = resp.countDown - autoRewardCountdown
        }
        mDataBind.vTitle.text = resp.title
        mDataBind.btnDouble.text = resp.btnText
        mDataBind.layoutResult.visibility = View.VISIBLE
        mDataBind.layoutInit.visibility = View.GONE
        //格式: 文本:高亮起始位置:高亮长度
        resp.subTitleV2?.let { text ->
            if (text.isNotBlank()) {
                // Example: "Win 50 gold:4:2" splits into three parts, giving start 4 and end 6, so
                // "50" is enlarged 1.3 times and tinted.
                val split = text.split(':')
                if (split.size > 2) {
                    val start = split[1].toInt()
                    val end = start + split[2].toInt()
                    mDataBind.vSubTitle.text = SpannableString(split[0]).apply {
                        setSpan(RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(0xFFFFEA80.toInt()), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    mDataBind.vSubTitle.setBackgroundResource(R.drawable.shape_hbdialog_sub_title_bg)
                    mDataBind.vSubTitle.setTextColor(Color.WHITE)
                } else {
                    // With fewer than three parts, only the text before the first colon is shown,
                    // without spans or the special background.
                    mDataBind.vSubTitle.text = split[0]
                }
                mDataBind.vSubTitle.visibility = View.VISIBLE
            }
        }
        cancelRotation()

        //开启金币数字变化动画
        HbDialog1.CoinCountTimer(this, mDataBind.vCoin, resp.gold).start()

        //通知事件
        params?.let { params ->
            EventBus.getDefault().post(HongBaoEvent(1, params.type, params.id))
        }
    }

    private fun initialize()
    {
        mDataBind.btnDouble.setOnClickListener(this)
        mDataBind.vLoadingIndicator.setOnClickListener(this)
        // params!! holds because onCreate calls initialize only after params is set. A null banner
        // skips showInContainer, and loadAd then shows nothing.
        adView = adManager.createBannerAd(AdConfigResponse(params!!.platform, 0, null, null, null)).also {
            it?.showInContainer(this, mDataBind.layoutAd, this)
        }
        config.appConfig?.let { config ->
            autoRewardCountdown = config.autoRewardCountdownSecond
            closeRewardInterval = config.closeRewardIntervalTimes
        }
        // Attaching before any request lets the model's messages reach onOpenResp.
        model.attachView(this)
        loadAd()
    }

    private fun startRotation()
    {
        params?.let { params ->
            if (rotateAnimator != null)
            {
                return
            }
            // This spins about the Y axis, 888 ms per turn, until cancelRotation runs on an open
            // response, an error or finish.
            rotateAnimator = ObjectAnimator.ofFloat(mDataBind.vLoadingIndicator, View.ROTATION_Y, 0.0f, 360.0F).apply {
                interpolator = LinearInterpolator()
                duration = 888
                repeatCount = Animation.INFINITE
                start()
            }
            // Sends ver 1; the result returns through onOpenResp.
            model.requestOpen(params.id, params.type, 1)
        }
    }

    private inner class AdLayoutRunnable : Runnable
    {

        override fun run()
        {
            loadAd()
        }
    }

    private fun loadAd()
    {
        // A zero width means layoutAd is not laid out yet, so showing the ad waits for the next
        // pre-draw pass.
        if (mDataBind.layoutAd.width == 0)
        {
            adDrawn = false
            mDataBind.layoutAd.viewTreeObserver.addOnPreDrawListener(this)
            return
        }
        adView?.show(params?.adId)
    }

    companion object
    {

        private var instanceCount = 0
    }

    override fun finish()
    {
        // Every close path comes through here, including the error path and the button, so the ad
        // and the animator are released first.
        adView?.destroy()
        cancelRotation()
        (response)?.let { resp ->
            if (resp.closeCallback && params != null)
            {
                model.closeHb(params!!.id, params!!.type)
            }
        }
        // UserEvent(3) is posted on every finish, whether or not an item was opened.
        EventBus.getDefault().post(UserEvent(3))
        super.finish()
    }

}
