/*
 * Loads one interstitial express ad ahead of time and shows it over the current top activity when
 * asked. show renders the stored ad, or sets showWhenLoaded and requests one when none is held.
 * The load callback keeps the first ad and renders it at once if a show was waiting, and
 * onRenderSuccess then displays it. Dismissal and render failure both destroy the ad and start the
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
import com.ralreza.adv.hhz.ad.InterstitialAd2
import com.ralreza.library.utils.Logger

class PangleInterstitialAd(private val context: Context) : InterstitialAd2, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {

    companion object {
        private const val TAG = "PangleInter"
    }

    private var expressAd: TTNativeExpressAd? = null
    private var showWhenLoaded = false
    private var codeId : String? = null

    override fun preload(codeId: String?) {
        // A null argument keeps the code id from earlier calls; the calls without an argument in
        // onAdDismiss and show depend on this.
        this.codeId = codeId ?: this.codeId
        val slot = AdSlot.Builder().setCodeId(this.codeId ?: "YOUR_INTERSTITIAL_CODE_ID").setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(320f, 640f).setImageAcceptedSize(640, 320).build()
        TTAdSdk.getAdManager().createAdNative(context).loadInteractionExpressAd(slot, this)
    }

    override fun onAdDismiss() {
        expressAd?.destroy()
        expressAd = null

        preload()
    }

    override fun onError(code: Int, msg: String) {
        Logger.log(TAG, "%s", "Interstitial ($msg - $code)")
    }

    override fun onAdClicked(view: View?, type: Int) {
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        if (ads != null && ads.isNotEmpty()) {
            val ad = ads[0]

            // While an ad is held, any newly loaded ad is destroyed, so expressAd changes only
            // after onAdDismiss clears it.
            if (expressAd != null) {
                ad.destroy()
                return
            }

            ad.setExpressInteractionListener(this)

            expressAd = ad

            if (showWhenLoaded) {
                showWhenLoaded = false
                expressAd?.render()
            }
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.log(TAG, "%s", "Interstitial ($msg - $code)")
        onAdDismiss()
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // Display waits for rendering to finish, so the ad is shown here on whatever activity is
        // on top at that moment.
        expressAd!!.showInteractionExpressAd(ActivityUtils.getTopActivity())
    }

    override fun show() {
        val ad = expressAd
        if (ad != null) {
            ad.render()
        } else {
            showWhenLoaded = true
            preload()
        }
    }
}
