/*
 * Shows a Baidu banner inside a host view. showInContainer finds or inflates a FrameLayout and
 * swaps any earlier AdView for a new one built from codeId. destroy releases the banner. The
 * listener only logs failures; its other callbacks do nothing.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mobads.AdView
import com.baidu.mobads.AdViewListener
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.FeedAd
import com.ralreza.library.utils.Logger
import org.json.JSONObject

class BaiduBannerAd(private val codeId: String) : FeedAd {
    private var adView: AdView? = null

    override fun showInContainer(context: Activity, parent: ViewGroup) {
        // Reuses a layout_container that already sits under parent. The banner layout is inflated
        // and attached to parent only when none is found, so repeated calls don't stack layouts.
        val container = parent.findViewById<FrameLayout>(R.id.layout_container)
            ?: context.layoutInflater.inflate(R.layout.layout_fragment_banner, parent, true)
                .findViewById<FrameLayout>(R.id.layout_container)
        container.visibility = View.VISIBLE
        container.removeAllViews()
        // The previous AdView is destroyed before it is replaced, so calling this again does not
        // leave the old banner running.
        adView?.destroy()
        adView = AdView(context, codeId)
        adView?.setListener(BannerListener())
        container.addView(adView)
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
    }

    inner class BannerListener : AdViewListener {
        override fun onAdClick(infor: JSONObject?) {
            // 预留
        }

        override fun onAdFailed(msg: String) {
            Logger.log(TAG, msg)
        }

        override fun onAdSwitch() {
            // 预留
        }

        override fun onAdShow(infor: JSONObject?) {
            // 预留
        }

        override fun onAdReady(view: AdView?) {
            // 预留
        }

        override fun onAdClose(infor: JSONObject?) {
            // 预留
        }
    }

    companion object {
        private const val TAG = "BaiduBanner"
    }
}
