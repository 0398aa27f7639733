/*
 * Handles taps on a luck hongbao item. When none remain today, it shows a toast saying today's
 * hongbaos are all opened; otherwise it routes the click from the OpenLuckHb stored as the view's
 * tag.
 */
package com.ralreza.adv.hhz.ui

import android.view.View
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.OpenLuckHb
import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse
import com.ralreza.library.utils.ToastUtils

internal class OpenLuckClickListener(
    private val activity: HongbaoActivity,
    private val response: OpenLuckHbResponse) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only exactly zero blocks a tap, so a negative remainCount still reaches the routing
        // below.
        if (activity.remainCount == 0) {
            ToastUtils.showToast(activity, "今日红包已拆完")
            return
        }

        val tag = view.tag
        // A view whose tag is not an OpenLuckHb, or whose click is null, does nothing.
        if (tag is OpenLuckHb) {
            val click = tag.click
            if (click != null) {
                click.route()
            }
        }
    }

}
