/*
 * Loads and shows an interstitial ad on the current top activity. preload builds and loads an
 * instance, onADReceive marks it ready, and show either displays it, waits for the pending load,
 * or starts a load and waits. After the ad closes, the instance is destroyed and the next one is
 * preloaded right away.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ad.InterstitialAd
import com.ralreza.library.utils.Logger
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class InterstitialAd2(private val context: Context) : InterstitialAd, UnifiedInterstitialADListener {
    companion object {
        private const val TAG = "AdNetInter"
    }

    private var interstitialAD: UnifiedInterstitialAD? = null

    /**
     * Set by show when no ready ad exists; onADReceive clears it and shows the ad.
     */
    private var showWhenReady = false

    /**
     * Reset to false on every preload and set by onADReceive; show displays directly only when
     * this and an instance are both present.
     */
    private var adReady = false

    private var codeId: String? = null

    /**
     * A null codeId keeps the earlier id. If no id was ever given, the placeholder literal is
     * used. Each call builds a new instance and replaces the previous reference.
     */
    override fun preload(codeId: String?) {
        this.codeId = codeId ?: this.codeId
        interstitialAD = UnifiedInterstitialAD(
            ActivityUtils.getTopActivity(),
            this.codeId ?: "YOUR_INTERSTITIAL_POS_ID",
            this
        )
        adReady = false
        interstitialAD!!.loadAD()
    }

    fun reset() {
    }

    override fun onADReceive() {
        Logger.debug(TAG, "%s", "## preload finish")
        adReady = true
        if (showWhenReady) {
            showWhenReady = false
            show()
        }
    }

    override fun onVideoCached() {
    }

    /**
     * Nulling the instance makes the next show take its third branch, which starts a fresh
     * preload.
     */
    override fun onNoAD(p0: AdError) {
        Logger.debug(TAG, "%s", "Interstitial (${p0.errorMsg} - ${p0.errorCode})")
        interstitialAD = null
    }

    override fun onADOpened() {
    }

    override fun onADExposure() {
    }

    override fun onADClicked() {
    }

    override fun onADLeftApplication() {
    }

    /**
     * The closed ad is released, then preload runs with the stored code id, so an ad is usually
     * ready for the next show.
     */
    override fun onADClosed() {
        interstitialAD?.destroy()
        interstitialAD = null
        //  下一次提前准备
        preload()
    }

    /**
     * Three cases: ready ad shows now; loading ad shows when onADReceive fires; no instance (never
     * loaded or failed) sets the flag and starts a load.
     */
    override fun show() {
        if (interstitialAD != null && adReady) {
            interstitialAD!!.show(ActivityUtils.getTopActivity())
        } else if (interstitialAD != null) {
            showWhenReady = true
        } else {
            showWhenReady = true
            preload()
        }
    }
}
