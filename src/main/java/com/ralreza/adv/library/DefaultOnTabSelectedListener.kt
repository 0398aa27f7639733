/*
 * Empty implementations of all three TabLayout tab callbacks, so subclasses override only the ones
 * they need.
 */
package com.ralreza.adv.library

import com.google.android.material.tabs.TabLayout

abstract class DefaultOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {}
}
