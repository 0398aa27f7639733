/*
 * Gives TabLayout listeners empty defaults, so subclasses override only the tab callbacks they
 * need.
 */
package com.ralreza.adv.hhz.base

import com.google.android.material.tabs.TabLayout

abstract class DefaultOnTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
