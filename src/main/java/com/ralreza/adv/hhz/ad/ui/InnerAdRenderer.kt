/*
 * Renders the inner ad from the ad config in two steps: showInContainer stores the activity,
 * container and completion listener, then show fetches the config and posts a ResultDispatchTask
 * to the UI thread, which calls renderInfo. renderInfo fills title, subtitle and image only when
 * they are non-blank. destroy clears the stored references, so a result arriving later is dropped.
 */
package com.ralreza.adv.hhz.ad.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdCompletionListener
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.BannerAd
import com.ralreza.adv.hhz.pojo.InnerInfo
import com.ralreza.library.utils.ImageLoader

/**
 * 将广告配置中的内部广告渲染到容器中
 */
class InnerAdRenderer(private val mAdModel: AdModel) : BannerAd {
    internal var listener: AdCompletionListener? = null
    private var container: ViewGroup? = null
    internal var activity: Activity? = null

    /**
     * Nothing is fetched ahead of time; all loading happens in show.
     */
    override fun preload() {}

    override fun destroy() {
        container = null
        activity = null
        listener = null
    }

    override fun showInContainer(activity: Activity, container: ViewGroup, cb: AdCompletionListener) {
        this.activity = activity
        this.container = container
        this.listener = cb
    }


    /**
     * showInContainer must be called first: with no activity the result is never posted and the
     * listener is never told.
     */
    override fun show(group: String?) {
        mAdModel.fetchAdConfig(99,
                AdModel.AdType.FLOW) { response, error ->
            activity?.runOnUiThread(ResultDispatchTask(this, error, response))
        }
    }


    internal fun renderInfo(info: InnerInfo) {
        if (container != null) {
            container?.removeAllViews()
            val inflater = LayoutInflater.from(activity)

            // attachToRoot is false, so the view joins the container only after it has been
            // filled.
            val view = inflater.inflate(R.layout.layout_inner_ad, container, false)

            info.title?.let {
                if (!it.isBlank()) {
                    val titleView = view.findViewById<TextView>(R.id.v_title)
                    titleView.text = info.title
                    titleView.visibility = View.VISIBLE
                }
            }

            info.subTitle?.let {
                if (it.isNotBlank()) {
                    val subTitle = view.findViewById<TextView>(R.id.v_sub_title)
                    subTitle.text = info.subTitle
                    subTitle.visibility = View.VISIBLE
                }
            }

            info.imageURL?.let {
                if (it.isNotBlank()) {
                    ImageLoader.loadImage(view.findViewById<ImageView>(R.id.v_image), info.imageURL!!)
                }
            }

            view.setOnClickListener(InnerAdClickListener(info))
            // Success is reported before addView, so the listener runs while the container is
            // still empty.
            listener?.onCompleted(true)
            container?.addView(view)
        }
    }

}
