/*
 * Shows a single Pangle express banner inside a container from the banner layout. load prepares
 * that container, releases the previous ad and asks TTAdSdk for one banner. The inner AdLisener
 * receives the loaded ad, sets itself as the ad's interaction listener and renders it. When
 * rendering succeeds, the rendered view replaces whatever the container holds. destroy releases
 * the ad and empties the container.
 */
package com.ralreza.adv.hhz.ad.pangle

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.IBannerLoader
import com.ralreza.adv.hhz.compat.LogCompat

class PangleBanner(private val codeId: String) : IBannerLoader {
    private var ad: TTNativeExpressAd? = null
    private var container: ViewGroup? = null

    override fun load(context: AppCompatActivity, parent: ViewGroup) {
        // The layout is inflated into the parent once and reused on later loads. The container is then
        // cleared and the previous ad released before the new request.
        container = parent.findViewById<ViewGroup>(R.id.layout_container) ?: context.layoutInflater
            .inflate(R.layout.layout_fragment_banner, parent, true)
            .findViewById<ViewGroup>(R.id.layout_container)
        container!!.visibility = View.VISIBLE
        container!!.removeAllViews()
        ad?.destroy()

        // The request asks for one ad, with an express width of 324, a height of 0 and an image
        // size of 640x320, and with deep links allowed.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(324f, 0f)
            .setImageAcceptedSize(640, 320)
            .build()

        // The result arrives later through a new AdLisener, which writes back into this loader's
        // ad and container fields.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadBannerExpressAd(adSlot, AdLisener())
    }

    override fun destroy() {
        ad?.destroy()
        container?.removeAllViews()
    }

    inner class AdLisener : TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            if (ads.isNullOrEmpty()) {
                return
            }
            // Only the first returned ad is used.
            val ttad = ads[0]
            ttad.setExpressInteractionListener(this)
            // 3 * 1000 gives a slide interval of 3000 ms.
            ttad.setSlideIntervalTime(3 * 1000)
            ttad.render()
            // The ad is stored so that the next load or destroy can release it.
            ad = ttad
        }

        /**
         * Errors are only logged, so the container stays visible and empty.
         */
        override fun onError(code: Int, msg: String) {
            LogCompat.instance.error("PangleBanner","$msg - $code")
        }

        override fun onAdShow(view: View?, type: Int) {}
        override fun onAdClicked(view: View?, type: Int) {}
        /**
         * Existing views are removed first, so the container holds only the latest rendered
         * banner.
         */
        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            container?.run {
                removeAllViews()
                addView(view)
            }
        }

        override fun onRenderFail(view: View?, msg: String?, type: Int) {}
    }
}
