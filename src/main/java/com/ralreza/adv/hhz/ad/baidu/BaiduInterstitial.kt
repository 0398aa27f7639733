/*
 * Loads one Baidu interstitial at a time and shows it on the top activity once it is ready; a
 * show() that comes before readiness sets pendingShow, and onAdReady replays it. On dismissal the
 * ad is destroyed and a new one is preloaded with the stored placement id. On failure the ad is
 * only dropped, so the next show() starts a fresh load.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.content.Context
import com.baidu.mobads.AdSize
import com.baidu.mobads.InterstitialAd
import com.baidu.mobads.InterstitialAdListener
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ad.IInterstitialAd
import com.ralreza.adv.hhz.compat.LogCompat

class BaiduInterstitial(val context: Context) : IInterstitialAd, InterstitialAdListener {

    private var ad: InterstitialAd? = null
    private var codeId: String? = null
    private var pendingShow = false

    private var ready = false

    override fun show() {
        val ad = ad
        if (ad != null && ready) {
            ad.showAd(ActivityUtils.getTopActivity())
        } else {
            pendingShow = true
            // If an ad exists but is still loading, no second load starts and the request waits
            // for onAdReady; only when no ad exists does show() preload with the last stored code
            // id.
            if (ad == null) preload()
        }
    }

    override fun preload(codeId: String?) {
        // A null argument keeps the last placement id, so reloads use the same slot.
        this.codeId = codeId ?: this.codeId
        val ina = InterstitialAd(context, AdSize.InterstitialGame, this.codeId).apply {
            setListener(this@BaiduInterstitial)
        }
        // Resetting ready before loadAd makes show() wait for this new ad's onAdReady rather than
        // showing it early.
        ready = false
        ina.loadAd()
        ad = ina
    }

    override fun onAdReady() {
        LogCompat.error("BaiduInter", "## preload finish")
        ready = true
        if (pendingShow) {
            pendingShow = false
            // ready is now true, so this re-entered show() takes the first branch and displays the
            // ad at once.
            show()
        }
    }

    override fun onAdPresent() {
    }

    override fun onAdClick(p0: InterstitialAd?) {
    }

    override fun onAdDismissed() {
        ad?.destroy()
        ad = null
        preload()
    }

    /**
     * Failures are written to the log file and the failed ad is dropped; no retry is scheduled here.
     */
    override fun onAdFailed(errorMsg: String) {
        LogCompat.writeToFile("BaiduInter", "Interstitial ($errorMsg)")
        ad?.destroy()
        ad = null
    }
}
