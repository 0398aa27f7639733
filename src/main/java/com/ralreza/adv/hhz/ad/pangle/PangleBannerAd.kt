/*
 * Loads one express banner ad and shows it inside a container view that is inflated into the
 * caller's parent. showInContainer clears the container, destroys any earlier ad and starts a
 * banner request. The inner listener takes the first loaded ad and renders it, and on render
 * success puts the rendered view into the container. expressAd and container are shared by
 * showInContainer, the listener and destroy, so destroy releases the ad that was loaded last and
 * empties the container.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.FeedAd
import com.ralreza.library.utils.Logger

class PangleBannerAd(private val codeId: String) : FeedAd {

    companion object {
        private const val TAG = "PangleBanner"
    }

    private var expressAd: TTNativeExpressAd? = null
    private var container: ViewGroup? = null

    override fun destroy() {
        expressAd?.destroy()
        container?.removeAllViews()
    }

    override fun showInContainer(context: Activity, parent: ViewGroup) {
        // The banner layout is added to parent only once; later calls reuse its container.
        container = parent.findViewById<ViewGroup>(R.id.layout_container)
            ?: context.layoutInflater.inflate(R.layout.layout_fragment_banner, parent, true).findViewById<ViewGroup>(R.id.layout_container)
        container!!.visibility = View.VISIBLE
        container!!.removeAllViews()
        // Releases the ad from an earlier call before a replacement is requested, because the new
        // request overwrites expressAd only when it loads.
        expressAd?.destroy()
        val slot = AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(324f, 0f).setImageAcceptedSize(640, 320).build()
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(slot, BannerAdListener())
    }

    inner class BannerAdListener : TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

        override fun onError(code: Int, msg: String) {
            Logger.log(TAG, "%s", "$msg - $code")
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
            if (ads != null && ads.isNotEmpty()) {
                val ad = ads[0]

                ad.setExpressInteractionListener(this)
                // 3000 is passed as the ad's slide interval before rendering, and the listener is
                // attached first so that render results reach onRenderSuccess.
                ad.setSlideIntervalTime(3000)
                ad.render()

                expressAd = ad
            }
        }

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            val c = container
            if (c != null) {
                // Empties the container again so that the new rendered view replaces anything
                // added since showInContainer.
                c.removeAllViews()
                c.addView(view)
            }
        }

        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
        }
    }
}
