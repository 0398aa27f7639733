/*
 * Carries the renderer, activity, container and banner list from the fetch callback to the UI
 * thread, then inflates with the activity's inflater and calls renderBanner, which ignores a null
 * or empty list.
 */
package com.ralreza.adv.hhz.ad.ui

import android.app.Activity
import android.view.ViewGroup
import com.ralreza.adv.hhz.pojo.Banner

internal class BannerLayoutTask(
        private val renderer: BannerAdRenderer,
        private val activity: Activity,
        private val container: ViewGroup,
        private val banners: List<Banner>?
) : Runnable {
    override fun run() {
        val inflater = activity.layoutInflater
        renderer.renderBanner(inflater, container, banners)
    }
}
