/*
 * Fetches a splash ad, shows it in the given container and reports back through callback.
 * callback.onShown fires both when the ad is dismissed and when no ad is available, so the caller
 * moves on either way. Clicks are forwarded as onClicked.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.app.Activity
import android.view.ViewGroup

import com.ralreza.adv.hhz.ad.ISplashAd
import com.ralreza.adv.hhz.ad.SplashAdCallback
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class AdNetSplash(private val activity: Activity, private val container: ViewGroup, private val codeId: String, extraData: String?,
                  private val callback: SplashAdCallback) : ISplashAd, SplashADListener {

    /**
     * The SplashAD is not kept in a field, so tearing down means only emptying the container.
     */
    override fun destroy() {
        container.removeAllViews()
    }

    override fun load() {
        val splashAd = SplashAD(activity, codeId, this, 0)
        splashAd.fetchAndShowIn(container)
    }

    override fun onADDismissed() {
        callback.onShown()
    }

    override fun onNoAD(err: AdError) {
        callback.onShown()
    }

    override fun onADPresent() {
    }

    override fun onADTick(millisUntilFinished: Long) {
    }

    override fun onADClicked() {
        callback.onClicked()
    }

    override fun onADExposure() {
    }

    override fun onADLoaded(expireTimestamp: Long) {
    }
}
