/*
 * Builds a clickable ImageView for one banner page and later binds a Banner to it, loading its
 * image and keeping the Banner for BannerClickListener.
 */
package com.ralreza.adv.hhz.ad.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.b.b_2
import com.ralreza.adv.hhz.pojo.Banner
import com.ralreza.library.utils.ImageLoader

class BannerViewHolder : b_2<Banner> {
    private var imageView: ImageView? = null
    internal var banner: Banner? = null

    /**
     * Needs a(context) to have run first, or imageView!! throws; a null or blank URL skips
     * loading, but the Banner is still stored so taps still route.
     */
    override fun a(context: Context, position: Int, data: Banner) {
        data.imageURL?.let {
            if (it.isNotBlank()) {
                ImageLoader.loadImage(imageView!!, data.imageURL!!)
            }
        }
        banner = data
    }

    override fun a(context: Context): View {
        val view = ImageView(context, null)
        view.setOnClickListener(BannerClickListener(this))
        imageView = view
        return view

    }

}
