/*
 * Loads a splash ad for the given activity, puts its view into the container and calls
 * callback.onClosed when the splash ends. load asks the SDK to request permissions if needed and
 * starts the load with a 5000 ms timeout. Skip, time-over, error and timeout all close through
 * that same callback, and destroy empties the container.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralreza.adv.hhz.ad.AdClickListener
import com.ralreza.adv.hhz.ad.AdLoader

class PangleSplashAd(
        private val activity: Activity, private val container: ViewGroup,
        private val codeId: String, private val mediaExtra: String?,
        private val callback: AdClickListener) : AdLoader, TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    override fun onAdSkip() {
        callback.onClosed()
    }

    override fun onAdClicked(p0: View?, p1: Int) {
    }

    override fun onAdTimeOver() {
        callback.onClosed()
    }

    override fun onError(code: Int, msg: String) {
        callback.onClosed()
    }

    override fun onAdShow(p0: View?, p1: Int) {
    }

    override fun destroy() {
        container.removeAllViews()
    }

    override fun load() {
        val density = activity.resources.displayMetrics
        // The screen's pixel size is used as the accepted image size, so a 1080 by 2340 screen
        // passes 1080 and 2340.
        val slot: AdSlot = AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(density.widthPixels, density.heightPixels)
                .setMediaExtra(mediaExtra).build()
        val adNative = TTAdSdk.getAdManager()
        adNative.requestPermissionIfNecessary(activity)
        adNative.createAdNative(activity).loadSplashAd(slot, this, 5000)
    }

    override fun onSplashAdLoad(ad: TTSplashAd) {
        ad.setSplashInteractionListener(this)
        container.addView(ad.splashView)
    }

    override fun onTimeout() {
        callback.onClosed()
    }
}
