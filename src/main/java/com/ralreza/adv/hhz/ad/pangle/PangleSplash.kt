/*
 * Loads a splash ad sized to the screen into a container given by the caller, and calls the
 * callback's onShown when the splash is over. A load error, a load timeout of 5000 ms, a skip and
 * the natural end of the ad all lead to onShown, so the caller moves on whichever happens. destroy
 * empties the container.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralreza.adv.hhz.ad.ISplashAd
import com.ralreza.adv.hhz.ad.SplashAdCallback

class PangleSplash(mActivity: Activity, mContainer: ViewGroup, mCodeId: String, mExtraData: String?, mCallback: SplashAdCallback) :
    ISplashAd,
    TTAdNative.SplashAdListener,
    TTSplashAd.AdInteractionListener {

    private val activity = mActivity
    private val container = mContainer
    private val codeId = mCodeId
    private val extraData = mExtraData
    private val callback = mCallback

    override fun destroy() {

        // Drops the splash view added in onSplashAdLoad.
        container.removeAllViews()

    }

    override fun load() {

        val dm = activity.resources.displayMetrics

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
            .setMediaExtra(extraData)
            .build()

        val ttAdSdk = TTAdSdk.getAdManager()

        ttAdSdk.requestPermissionIfNecessary(activity)

        val ttAdNative = ttAdSdk.createAdNative(activity)

        // The third argument is the load timeout in milliseconds, after which onTimeout fires.
        ttAdNative.loadSplashAd(adSlot, this, 5000)

    }

    override fun onError(code: Int, message: String) {

        callback.onShown()

    }

    override fun onTimeout() {

        callback.onShown()

    }

    override fun onSplashAdLoad(ad: TTSplashAd) {

        ad.setSplashInteractionListener(this)

        // The splash view is added only here, after a successful load.
        container.addView(ad.splashView)

    }

    override fun onAdClicked(view: View?, type: Int) {
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onAdSkip() {

        callback.onShown()

    }

    override fun onAdTimeOver() {

        callback.onShown()

    }
}
