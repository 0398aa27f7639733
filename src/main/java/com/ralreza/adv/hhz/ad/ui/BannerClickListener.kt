/*
 * Sends a tap on a banner page to the click target of the Banner its holder last bound, and does
 * nothing while either is null.
 */
package com.ralreza.adv.hhz.ad.ui

import android.view.View
import com.ralreza.adv.hhz.base.route

internal class BannerClickListener(private val holder: BannerViewHolder)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.banner?.click?.let { route(it) }
    }
}
