/*
 * Sends a tap on the inner ad to the InnerInfo's click target through route, and ignores the tap
 * when that target is null.
 */
package com.ralreza.adv.hhz.ad.ui

import android.view.View
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.InnerInfo

internal class InnerAdClickListener(private val info: InnerInfo)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        info.click?.let { route(it) }
    }
}
