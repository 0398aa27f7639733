/*
 * Loads splash and native express ads through the com.qq.e ad SDK and passes the outcomes to the
 * app's callbacks. Each splash call builds a new SplashLoader that is not kept. Flow calls keep
 * one FlowLoader in mFlowLoader and destroy the old one first. Each inner loader is itself the SDK
 * listener, so results arrive as listener callbacks that forward to OnSplashAdCallback or
 * OnFlowAdCallback. Both inner loaders read the outer mAdCode as the placement id.
 */
package com.ralreza.adv.hhz.ad

import android.app.Activity
import android.view.ViewGroup
import com.ralreza.adv.library.compat.LogCompat
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

 class GdtLoader(private val mAdCode: String, private val mExtra: String?) :
    IAdLoader {

    override fun loadSplash(activity: Activity, container: ViewGroup, cb: OnSplashAdCallback) {
        SplashLoader(container, cb).load(activity)
    }

    /**
     * Holds only the newest flow loader, so destroy releases just that loader's rendered ad.
     */
    private var mFlowLoader: FlowLoader? = null

    override fun loadFlow(activity: Activity, container: ViewGroup, cb: OnFlowAdCallback) {
        // The previous loader's ad is destroyed before it is replaced, because once replaced it
        // can no longer be reached by destroy.
        mFlowLoader?.destroy()
        mFlowLoader = FlowLoader(container, cb)
        mFlowLoader!!.load(activity)
    }

    override fun destroy() {
        mFlowLoader?.destroy()
    }

   inner class SplashLoader(
        private val container: ViewGroup, private val cb: OnSplashAdCallback
    ) : SplashADListener {
        private lateinit var splashAD: SplashAD

        fun load(activity: Activity) {
            val fetchDelay = 0
            // The SDK keeps this loader as its listener, so every splash outcome comes back
            // through the overrides below.
            splashAD = SplashAD(activity, mAdCode, this, fetchDelay)
            splashAD.fetchAndShowIn(container)
        }

        override fun onADClicked() {
            cb.onClicked()
        }

        override fun onADTick(millisUntilFinished: Long) {
        }

        override fun onADExposure() {
        }

        override fun onADDismissed() {
            // Both a dismissed ad and a failed fetch end in onSkip, so the caller leaves the
            // splash the same way in either case.
            cb.onSkip()
        }

        override fun onNoAD(err: AdError) {
            LogCompat.f("adnet", "Splash(${err.errorMsg} - ${err.errorCode})")
            cb.onSkip()
        }

        override fun onADPresent() {
        }

        override fun onADLoaded(timestamp: Long) {

        }
    }

    inner class FlowLoader(private val container: ViewGroup, private val cb: OnFlowAdCallback) :
        NativeExpressAD.NativeExpressADListener {
        private var mExpressADData: NativeExpressADView? = null
        fun load(activity: Activity) {
            // A width of 320 with AUTO_HEIGHT lets the ad's height follow its content.
            val nativeExpressAD = NativeExpressAD(activity, ADSize(320, ADSize.AUTO_HEIGHT), mAdCode, this)
            // auto-play policy 0, muted
            nativeExpressAD.setVideoOption(
                VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build()
            )
            nativeExpressAD.setVideoPlayPolicy(1)
            nativeExpressAD.loadAD(1)

        }

        fun destroy() {
            if (mExpressADData != null) {
                mExpressADData?.destroy()
            }
        }

        /**
         * Only the first ad of the list is used. A null or empty list keeps the current ad and
         * calls no callback.
         */
        override fun onADLoaded(adList: List<NativeExpressADView>?) {
            if (adList != null && adList.isNotEmpty()) {
                // An ad kept from an earlier load is destroyed before the new one replaces it.
                if (mExpressADData != null) {
                    mExpressADData!!.destroy()
                }
                val ad = adList[0]
                // Rendering reports back through onRenderSuccess or onRenderFail, and only
                // onRenderSuccess attaches the view.
                ad.render()
                mExpressADData = ad
            }
        }

        override fun onRenderFail(adView: NativeExpressADView?) {
            cb.onResult(false)
        }

        override fun onNoAD(err: AdError) {
            LogCompat.f("adnet", "Flow(${err.errorMsg} - ${err.errorCode})")
            // This and onRenderFail are the only places this loader calls onCompleted.
            cb.onResult(false)
        }

        override fun onADExposure(adView: NativeExpressADView?) {
        }

        override fun onADClosed(adView: NativeExpressADView?) {
        }

        override fun onADLeftApplication(adView: NativeExpressADView?) {
        }

        override fun onRenderSuccess(adView: NativeExpressADView) {
            // Success attaches the view without calling cb, so this loader reports only failures
            // through onResult; index 0 draws it behind views already in the container.
            container.addView(adView, 0)
        }

        override fun onADClicked(adView: NativeExpressADView) {
        }

        override fun onADCloseOverlay(adView: NativeExpressADView?) {
        }

        override fun onADOpenOverlay(adView: NativeExpressADView?) {
        }


    }
}
