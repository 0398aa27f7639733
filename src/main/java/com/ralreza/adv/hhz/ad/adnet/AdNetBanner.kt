/*
 * Shows a single banner ad inside a container view, reusing a container already in the parent or
 * inflating one. Each load clears the container and destroys the previous banner before it
 * creates, sizes and attaches a new one and starts its fetch. destroy releases the current banner,
 * and the listener only logs fetch failures.
 */
package com.ralreza.adv.hhz.ad.adnet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.IBannerLoader
import com.ralreza.adv.hhz.compat.LogCompat
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

class AdNetBanner(private val codeId: String) : IBannerLoader {
    private var bannerView: UnifiedBannerView? = null

    override fun destroy() {
        bannerView?.destroy()
    }

    override fun load(context: AppCompatActivity, parent: ViewGroup) {
        // An existing container in parent is reused; otherwise the layout is inflated into parent,
        // and since attachToRoot is true the lookup searches the whole parent.
        val container = parent.findViewById<FrameLayout>(R.id.layout_container)
            ?: context.layoutInflater.inflate(R.layout.layout_fragment_banner, parent, true).findViewById<FrameLayout>(R.id.layout_container)
        container.visibility = View.VISIBLE
        container.removeAllViews()
        // The old banner is destroyed before the field is replaced; once replaced, the previous
        // instance can no longer be reached to release it.
        bannerView?.destroy()

        bannerView = UnifiedBannerView(context, codeId, AdListener(), null)
        // The width is the shared banner dimension rather than the container width, and the height
        // follows the ad content.
        val params = FrameLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.common_banner_width),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(bannerView, params)
        // The fetch starts only after the view is attached, and its results arrive through
        // AdListener.
        bannerView?.loadAD()
    }

    inner class AdListener : UnifiedBannerADListener {

        /**
         * A failed fetch is only logged: the empty banner view stays in the visible container and
         * nothing retries.
         */
        override fun onNoAD(err: AdError) {
            LogCompat.instance.error("AdNetBanner", "${err.errorMsg} - ${err.errorCode}")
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
