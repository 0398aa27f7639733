/*
 * Supplies a new BannerViewHolder each time a() is called; renderBanner hands it to the banner.
 */
package com.ralreza.adv.hhz.ad.ui

import com.bigkoo.convenientbanner.b.a_2

internal object BannerHolderCreator : a_2<Any> {
    override fun a(): Any {
        return BannerViewHolder()
    }
}
