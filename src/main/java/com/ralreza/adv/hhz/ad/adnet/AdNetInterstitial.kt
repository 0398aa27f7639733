/*
 * Loads one interstitial ad at a time and shows it on the current top activity, holding back a
 * show request until the fetch finishes. preload and show share the loaded and showPending flags:
 * calling show before the ad arrives sets showPending, and onADReceive then calls show again.
 * Closing an ad destroys it and preloads the next one right away. A failed fetch drops the ad, so
 * the next show starts a new preload.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ad.IInterstitialAd
import com.ralreza.adv.hhz.compat.LogCompat
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class AdNetInterstitial(mContext: Context) : IInterstitialAd, UnifiedInterstitialADListener {
    private var ad: UnifiedInterstitialAD? = null
    private var codeId: String? = null

    private var showPending: Boolean = false

    private var loaded: Boolean = false

    override fun preload(codeId: String?) {
        // A null argument keeps the previous code id, so onADClosed and show can reload without
        // passing one.
        this.codeId = codeId ?: this.codeId

        loaded = false
        ad = UnifiedInterstitialAD(ActivityUtils.getTopActivity(), this.codeId ?: "YOUR_INTERSTITIAL_PLACEMENT_ID", this, null)
        ad?.loadAD()
    }

    override fun show() {
        if (ad != null && loaded) {
            ad?.show(ActivityUtils.getTopActivity())
        } else {
            showPending = true
            // If a fetch is already in flight, the request just waits for onADReceive.
            if (ad == null) preload(null)
        }
    }

    override fun onADClicked() {
    }

    override fun onADExposure() {
    }

    override fun onVideoCached() {
    }

    override fun onNoAD(err: AdError) {
        LogCompat.instance.writeToFile("AdNetInter", "Interstitial (${err.errorMsg} - ${err.errorCode})")
        ad?.destroy()
        ad = null
    }

    override fun onADClosed() {
        ad?.destroy()
        ad = null
        preload(null)
    }

    override fun onADLeftApplication() {
    }

    override fun onADOpened() {
    }

    override fun onADReceive() {
        LogCompat.instance.error("AdNetInter", "## preload finish")
        loaded = true
        if (showPending) {
            showPending = false
            show()
        }
    }

}
