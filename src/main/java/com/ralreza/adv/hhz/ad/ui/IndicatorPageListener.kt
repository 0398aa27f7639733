/*
 * Sets the label to the one-based page number over the total on each page selection; for example,
 * position 0 of 4 pages shows "1/4".
 */
package com.ralreza.adv.hhz.ad.ui

import android.widget.TextView
import com.ralreza.adv.hhz.base.PageChangeAdapter
import com.ralreza.adv.hhz.pojo.Banner

/**
 * 图片索引Label
 */
class IndicatorPageListener(private val indicator: TextView, private val pages: List<Banner>) : PageChangeAdapter() {

    override fun onPageSelected(position: Int) {
        indicator.text = "${position + 1}/${pages.size}"
    }
}
