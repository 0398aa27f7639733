/*
 * Loads a Baidu splash ad into the given container and shows it as soon as onADLoaded fires. Both
 * a failure and a dismissal call callback.onShown(), so the caller goes on the same way whether or
 * not the ad appeared. Clicks are passed to onClicked.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.SplashAd
import com.baidu.mobads.SplashAdListener
import com.ralreza.adv.hhz.ad.ISplashAd
import com.ralreza.adv.hhz.ad.SplashAdCallback
import com.ralreza.adv.hhz.compat.LogCompat

class BaiduSplash(
        private val activity: Activity,
        private val container: ViewGroup,
        private val codeId: String,
        extraData: String?,
        private val callback: SplashAdCallback
) : ISplashAd, SplashAdListener {

    private var splashAd: SplashAd? = null

    override fun load() {
        splashAd = SplashAd(activity, container, this, codeId)
        splashAd?.load()
    }

    override fun destroy() {
        splashAd?.destroy()
    }

    override fun onADLoaded() {
        splashAd?.show()
    }

    override fun onAdPresent() {
    }

    override fun onAdFailed(errorMsg: String) {
        LogCompat.error("BaiduAD", errorMsg)
        callback.onShown()
    }

    override fun onAdDismissed() {
        callback.onShown()
    }

    override fun onAdClick() {
        callback.onClicked()
    }
}
