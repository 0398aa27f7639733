/*
 * Loads splash and native express ads with TTAdSdk behind IAdLoader and forwards the outcomes to
 * the app's callbacks. Each splash call builds a new SplashLoader, which acts as both the load
 * listener and the interaction listener. Flow calls keep one FlowLoader in mFlowLoader and destroy
 * the old one first. That loader listens for load, render and dislike events and attaches the
 * rendered view. It reports onResult(true) when the ad is shown and onResult(false) on a load
 * error or a render failure.
 */
package com.ralreza.adv.hhz.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralreza.adv.library.compat.LogCompat
import java.lang.ref.WeakReference

  class PangleLoader(private val mAdCode: String, private val mExtra: String?) : IAdLoader {

    override fun loadSplash(activity: Activity, container: ViewGroup, cb: OnSplashAdCallback) {
        SplashLoader(container, cb).load()
    }

    private var mFlowLoader: FlowLoader? = null

    override fun loadFlow(activity: Activity, container: ViewGroup, cb: OnFlowAdCallback) {
        mFlowLoader?.destroy()
        mFlowLoader = FlowLoader(container, cb)
        mFlowLoader!!.load(activity)
    }

    override fun destroy() {
        mFlowLoader?.destroy()
    }

    inner class SplashLoader(private val container: ViewGroup, private val cb: OnSplashAdCallback) :
        TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

        fun load() {
            val ctx = container.context
            val dm = ctx.resources.displayMetrics
            // The image size accepted is the full screen in pixels, and mExtra goes along as the
            // media extra.
            val slot = AdSlot.Builder()
                .setCodeId(mAdCode)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .setMediaExtra(mExtra)
                .build()
            val mgr = TTAdSdk.getAdManager()
            mgr.requestPermissionIfNecessary(ctx)
            val adNative = mgr.createAdNative(ctx)
            // 5000 is the load timeout in milliseconds. Reaching it lands in onTimeout, which
            // skips the splash just as an error does.
            adNative.loadSplashAd(slot, this, 5000)
        }

        override fun onError(code: Int, message: String) {
            LogCompat.f("pangle", "Splash(${message} - ${code})")
            cb.onSkip()
        }

        override fun onTimeout() {
            cb.onSkip()
        }

        override fun onSplashAdLoad(splashAd: TTSplashAd) {
            // This loader also receives the skip and time-over events, so every way out of the
            // splash ends in onSkip.
            splashAd.setSplashInteractionListener(this)
            container.addView(splashAd.splashView)
        }

        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {
        }

        override fun onAdSkip() {
            cb.onSkip()
        }

        override fun onAdTimeOver() {
            cb.onSkip()
        }
    }

    inner class FlowLoader(private val container: ViewGroup, private val cb: OnFlowAdCallback) :
        TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener,
        TTAdDislike.DislikeInteractionCallback {
        /**
         * The activity is held weakly so a pending load does not keep it alive. It is needed later
         * only for the dislike callback.
         */
        private lateinit var mActivityRef: WeakReference<Activity>
        private var mTTAd: TTNativeExpressAd? = null

        fun load(activity: Activity) {
            mActivityRef = WeakReference(activity)
            val ctx = container.context
            val adNative = TTAdSdk.getAdManager().createAdNative(ctx)
            val slot = AdSlot.Builder()
                .setCodeId(mAdCode)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(320.0f, 0.0f)
                .setImageAcceptedSize(640, 320)
                .build()
            adNative.loadNativeExpressAd(slot, this)
            // Old views are cleared right after the request is issued; onRenderSuccess later puts
            // the new view at index 0.
            container.removeAllViews()
        }

        fun destroy() {
            mTTAd?.destroy()
        }

        /**
         * Choosing a dislike reason clears the container's parent, which also detaches the
         * container itself. A parent that is not a ViewGroup makes the cast throw.
         */
        override fun onSelected(position: Int, value: String?) {
            (container.parent as ViewGroup).removeAllViews()
        }

        override fun onCancel() {
        }

        override fun onRefuse() {
        }

        override fun onError(code: Int, message: String) {
            LogCompat.f("pangle", "Flow(${message} - ${code})")
            cb.onResult(false)
        }

        /**
         * If the activity has been collected, the ad is dropped and no result is reported. With
         * setAdCount(1), the last item is normally the only one. An empty list would make the
         * index -1 and throw.
         */
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
            val activity = mActivityRef.get()
            if (activity != null) {
                val ad = ads[ads.size - 1]
                ad.setExpressInteractionListener(this)
                ad.setDislikeCallback(activity, this)
                ad.render()
                // Kept so that destroy can release it.
                mTTAd = ad
            }
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            container.addView(view, 0)
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            cb.onResult(false)
        }

        override fun onAdClicked(view: View?, type: Int) {
        }

        /**
         * Only the show event reports success; onRenderSuccess just attaches the view.
         */
        override fun onAdShow(view: View?, type: Int) {
            cb.onResult(true)
        }
    }
}
