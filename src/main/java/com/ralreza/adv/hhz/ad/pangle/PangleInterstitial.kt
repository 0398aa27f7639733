/*
 * Keeps at most one preloaded Pangle interstitial in `ad` and shows it on demand. preload requests
 * one express interstitial and remembers the code id for later requests. show renders the cached
 * ad, or flags pendingShow and loads one when nothing is cached. A successful render displays the
 * ad on the current top activity. Dismissal or a render failure destroys the ad and starts the
 * next preload.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralreza.adv.hhz.ad.IInterstitialAd
import com.ralreza.adv.hhz.compat.LogCompat

class PangleInterstitial(private val context: Context) : IInterstitialAd, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {
    private var ad: TTNativeExpressAd? = null
    private var pendingShow = false
    override fun show() {
        // With no cached ad, pendingShow makes onNativeExpressAdLoad render the next arriving ad
        // right away.
        ad?.render() ?: run {
            pendingShow = true
            preload()
        }
    }

    override fun preload(codeId: String?) {
        // A null argument keeps the id given earlier.
        this.codeId = codeId ?: this.codeId
        val option = AdSlot.Builder()
            .setCodeId(this.codeId ?: "YOUR_PANGLE_INTERSTITIAL_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(320f, 640f)
            .setImageAcceptedSize(640, 320)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadInteractionExpressAd(option, this)
    }

    private var codeId: String? = null

    override fun onAdShow(view: View?, type: Int) {}
    override fun onAdClicked(view: View?, type: Int) {}
    override fun onAdDismiss() {
        ad?.destroy()
        ad = null
        // Preloading right after dismissal leaves an ad ready for the next show.
        preload()
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        LogCompat.instance.writeToFile("PangleInter", "Interstitial ($msg - $code)")
        // A render failure is handled like a dismissal. Because pendingShow is not set here, the
        // replacement ad is cached and not shown.
        onAdDismiss()
    }

    override fun onRenderSuccess(
        view: View?,
        width: Float,
        height: Float
    ) {
        // The ad is shown on whichever activity is on top when rendering finishes, not on the
        // constructor's context.
        ad!!.showInteractionExpressAd(ActivityUtils.getTopActivity())
    }

    /**
     * A load error only logs. pendingShow stays set, so a later successful load still renders.
     */
    override fun onError(code: Int, msg: String) {
        LogCompat.instance.writeToFile("PangleInter", "Interstitial ($msg - $code)")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty())
            return
        val ttad = ads[0]
        // When an ad is already cached, any extra ad that arrives is destroyed, so only one is
        // held at a time.
        if (ad != null) {
            ttad.destroy()
            return
        }
        ttad.setExpressInteractionListener(this)
        ad = ttad
        if (pendingShow) {
            pendingShow = false
            ad?.render()
        }
    }

}
