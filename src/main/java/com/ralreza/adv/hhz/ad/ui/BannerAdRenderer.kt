/*
 * Fetches roll banners from the AdModel, then on the activity's UI thread inflates a banner layout
 * into the parent, fills it with the list, and shows a page indicator when there is more than one
 * page.
 */
package com.ralreza.adv.hhz.ad.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.FeedAd
import com.ralreza.adv.hhz.pojo.Banner

/**
 * 轮播界面渲染类
 */
class BannerAdRenderer(private val mAdModel: AdModel) : FeedAd {
    /**
     * Stays null until renderBanner finishes, and stays null if the fetched list was null or
     * empty, so destroy does nothing in those cases.
     */
    private var banner: ConvenientBanner<Banner>? = null

    override fun showInContainer(context: Activity, parent: ViewGroup) {
        // View work is posted through runOnUiThread, so inflation happens on the UI thread
        // whatever thread delivers the callback.
        mAdModel.fetchRollBanners {
            context.runOnUiThread(BannerLayoutTask(
                    renderer = this,
                    activity = context,
                    container = parent,
                    banners = it))
        }
    }


    override fun destroy() {
        banner?.e()
    }

    //轮播效果的渲染
    internal fun renderBanner(inflater: LayoutInflater, group: ViewGroup, array: List<Banner>?) {
        if (array == null || array.isEmpty()) return
        // Because attachToRoot is true, the layout is added to group and the returned rootView is
        // group itself, so the lookups below search the whole group.
        val rootView = inflater.inflate(R.layout.layout_fragment_banner, group, true)
        val banner = rootView.findViewById<ConvenientBanner<Banner>>(R.id.v_banner)
        val indicator = rootView.findViewById<TextView>(R.id.v_indicator)

        banner.a(BannerHolderCreator, array)
        banner.visibility = View.VISIBLE

        // With 3 banners the indicator is shown, and a listener is attached only if the banner has
        // none yet; with 1 banner the indicator is hidden.
        if (array.size > 1) {
            indicator.visibility = View.VISIBLE
            val currentListener = banner.onPageChangeListener
            if (currentListener == null) {
                banner.a(IndicatorPageListener(indicator, array))
            }
            banner.a(2000L)
        } else {
            indicator.visibility = View.GONE
        }
        this.banner = banner
    }
}
