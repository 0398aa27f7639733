/*
 * Loads a Baidu splash ad into the given container and shows it as soon as it has loaded. Nothing
 * happens until load is called. Dismissal and failure both end in callback.onClosed, so the caller
 * continues the same way in either case, and clicks go to callback.onClicked. The extra value is
 * stored but not read here.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.SplashAd
import com.baidu.mobads.SplashAdListener
import com.ralreza.adv.hhz.ad.AdClickListener
import com.ralreza.adv.hhz.ad.AdLoader
import com.ralreza.library.utils.Logger

class BaiduSplashAd(
    private val activity: Activity,
    private val container: ViewGroup,
    private val codeId: String,
    private val extra: String?,
    private val callback: AdClickListener
) : AdLoader, SplashAdListener {
    private var splashAd: SplashAd? = null

    override fun onADLoaded() {
        splashAd?.show()
    }

    override fun onAdPresent() {

    }

    override fun onAdDismissed() {
        callback.onClosed()
    }

    override fun onAdFailed(msg: String) {
        Logger.log(TAG, "%s", msg)
        callback.onClosed()
    }

    override fun onAdClick() {
        callback.onClicked()
    }

    companion object {
        private const val TAG = "BaiduAD"
    }

    override fun destroy() {
        splashAd?.destroy()
    }

    override fun load() {
        splashAd = SplashAd(activity, container, this, codeId)
        splashAd?.load()
    }

}
