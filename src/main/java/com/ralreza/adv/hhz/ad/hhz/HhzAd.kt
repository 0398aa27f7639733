package com.ralreza.adv.hhz.ad.hhz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.OnFlowAdCallback
import com.ralreza.adv.hhz.ad.loadImage
import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.pojo.InnerInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The in-house flow ad (platform 99), and the fallback the platform loaders show meanwhile:
 * renders the ad config's innerInfo into the container.
 */
class HhzAd(private val adModel: AdModel) : IAdLoader {
    private var activity: AppCompatActivity? = null
    private var container: ViewGroup? = null
    private var callback: OnFlowAdCallback? = null

    /** Only stores the targets; nothing is fetched or drawn until show(). */
    override fun load(activity: AppCompatActivity, container: ViewGroup, callback: OnFlowAdCallback) {
        this.activity = activity
        this.container = container
        this.callback = callback
    }

    override fun show(slot: String?) {
        val activity = activity ?: return
        activity.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> callback?.onResult(false) }) {
            val response = adModel.fetchAdConfig(99, AdModel.AdType.FLOW)
            // A destroyed loader has no activity, so a late result is dropped.
            if (this@HhzAd.activity != null) {
                response.innerInfo?.let { renderInfo(it) } ?: callback?.onResult(false)
            }
        }
    }

    override fun destroy() {
        container = null
        activity = null
        callback = null
    }

    /** Replaces whatever the container held, so a repeated show leaves only one ad. */
    private fun renderInfo(info: InnerInfo) {
        val container = container ?: return
        container.removeAllViews()
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_inner_ad, container, false)
        if (!info.title.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.v_title).apply {
                text = info.title
                visibility = View.VISIBLE
            }
        }
        if (!info.subTitle.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.v_sub_title).apply {
                text = info.subTitle
                visibility = View.VISIBLE
            }
        }
        if (!info.imageURL.isNullOrBlank()) {
            view.findViewById<ImageView>(R.id.v_image).loadImage(info.imageURL)
        }
        view.setOnClickListener { v -> info.click?.routeAction(v.context) }
        // The listener is notified before the view is actually added.
        callback?.onResult(true)
        container.addView(view)
    }
}
