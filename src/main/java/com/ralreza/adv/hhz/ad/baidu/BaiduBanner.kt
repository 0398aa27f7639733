package com.ralreza.adv.hhz.ad.baidu

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mobads.AdView
import com.baidu.mobads.AdViewListener
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.IBannerLoader
import com.ralreza.adv.hhz.compat.LogCompat
import org.json.JSONObject

/**
 * Wraps one Baidu banner AdView, inflating the banner layout into the given parent once and reusing it.
 */
class BaiduBanner(private val codeId: String) : IBannerLoader {

    private var adView: AdView? = null

    override fun destroy() {
        adView?.destroy()
        adView = null
    }

    override fun load(context: AppCompatActivity, parent: ViewGroup) {
        // An existing container in parent is reused; otherwise the layout is inflated into parent,
        // and since attachToRoot is true the lookup searches the whole parent.
        val container = parent.findViewById<FrameLayout>(R.id.layout_container)
            ?: context.layoutInflater.inflate(R.layout.layout_fragment_banner, parent, true).findViewById<FrameLayout>(R.id.layout_container)!!
        container.visibility = View.VISIBLE
        container.removeAllViews()
        // The previous AdView is destroyed before being replaced, so repeated loads keep at most
        // one live instance.
        adView?.destroy()
        adView = AdView(context, codeId).apply {
            setListener(AdListener())
        }
        container.addView(adView)
    }

    inner class AdListener : AdViewListener {
        override fun onAdShow(p0: JSONObject?) {
        }

        override fun onAdClick(p0: JSONObject?) {
        }

        override fun onAdFailed(p0: String) {
            // Only failures are logged; every other callback is a no-op.
            LogCompat.error("BaiduBanner", p0)
        }

        override fun onAdSwitch() {
        }

        override fun onAdReady(p0: AdView?) {
        }

        override fun onAdClose(p0: JSONObject?) {
        }
    }
}
