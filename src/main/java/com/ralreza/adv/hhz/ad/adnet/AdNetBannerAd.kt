/*
 * Shows a banner ad from the ad SDK inside a host container. showInContainer finds or inflates a
 * FrameLayout, destroys any previous banner, adds a new banner view at a fixed pixel width and
 * starts its load. BannerListener only logs load failures; every other banner event is ignored.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.BannerAd
import com.ralreza.library.utils.Logger
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

class AdNetBannerAd(private val codeId: String) : BannerAd {
    companion object {
        private const val TAG = "AdNetBanner"
    }

    /**
     * Holds the banner from the latest showInContainer call; each new call destroys it before
     * replacing it.
     */
    private var bannerView: UnifiedBannerView? = null

    override fun showInContainer(activity: Activity, container: ViewGroup) {
        // An existing layout_container in the container is reused; otherwise the layout is inflated
        // into the container with attachToRoot true.
        val frameLayout = container.findViewById<FrameLayout>(R.id.layout_container)
            ?: activity.layoutInflater.inflate(R.layout.layout_fragment_banner, container, true)
                .findViewById<FrameLayout>(R.id.layout_container)!!
        frameLayout.visibility = View.VISIBLE
        // Clears whatever the frame held before, so repeated calls never stack banners.
        frameLayout.removeAllViews()

        bannerView?.destroy()

        bannerView = UnifiedBannerView(activity, codeId, BannerListener())
        // Width comes from the common_banner_width dimension, converted to pixels; height wraps
        // the ad's content.
        val layoutParams = FrameLayout.LayoutParams(
            activity.resources.getDimensionPixelSize(R.dimen.common_banner_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        frameLayout.addView(bannerView, layoutParams)

        // The load starts only after the view is attached to the frame, so the ad renders in place
        // when it arrives.
        bannerView?.loadAD()
    }

    /**
     * Destroys the banner view but leaves the field and the frame's children as they are.
     */
    override fun destroy() {
        bannerView?.destroy()
    }

    inner class BannerListener : UnifiedBannerADListener {
        /**
         * No retry is scheduled here, so after a failure the frame stays visible but empty until
         * showInContainer runs again.
         */
        override fun onNoAD(error: AdError) {
            Logger.debug(TAG, "%s", error.errorMsg + " - " + error.errorCode)
        }

        override fun onADReceive() {
        }

        override fun onADExposure() {
        }

        override fun onADClosed() {
        }

        override fun onADClicked() {
        }

        override fun onADLeftApplication() {
        }

        override fun onADOpenOverlay() {
        }

        override fun onADCloseOverlay() {
        }
    }
}
