package com.ralreza.adv.hhz.base

import androidx.viewpager.widget.ViewPager

/**
 * No-op defaults, so subclasses override only the page callbacks they need.
 */
abstract class DefaultOnPageChangedListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
