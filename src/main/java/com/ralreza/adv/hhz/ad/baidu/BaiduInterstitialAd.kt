/*
 * Wraps a Baidu interstitial that loads ahead of time and shows on demand. preload creates and
 * loads the ad and clears adReady; onAdReady sets it again. If show came too early, onAdReady
 * shows the ad then. After dismissal the ad is destroyed and a new one is preloaded. After a
 * failure it is only dropped, so the next show starts a fresh load.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.content.Context
import com.baidu.mobads.InterstitialAd
import com.baidu.mobads.InterstitialAdListener
import com.blankj.utilcode.util.a_2
import com.ralreza.adv.hhz.ad.InterstitialAd2
import com.ralreza.library.utils.Logger

class BaiduInterstitialAd(private val context: Context) : InterstitialAd2,
    InterstitialAdListener {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set by show when the ad isn't ready yet, so onAdReady shows it as soon as loading ends.
     */
    private var preload = false
    private var adReady = false

    override fun preload(codeId: String?) {
        val interstitial = InterstitialAd(context, codeId)
        interstitial.setListener(this)
        adReady = false
        interstitial.loadAd()
        interstitialAd = interstitial
    }

    override fun show() {
        if (interstitialAd != null && adReady) {
            interstitialAd?.showAd(a_2.f())
        } else {
            preload = true
            // A load starts only when no ad object exists; if one is still loading, the pending
            // flag is enough.
            if (interstitialAd == null) preload()
        }
    }

    override fun onAdReady() {
        Logger.log(TAG, "%s", "## preload finish")
        adReady = true
        if (preload) {
            preload = false
            show()
        }
    }

    override fun onAdPresent() {

    }

    override fun onAdClick(ad: InterstitialAd?) {

    }

    override fun onAdFailed(errorMsg: String) {
        Logger.log(TAG, "%s", "Interstitial ($errorMsg)")
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onAdDismissed() {
        interstitialAd?.destroy();
        interstitialAd = null
        preload()
    }

    companion object {
        private const val TAG = "BaiduInter"
    }
}
