package com.ralreza.adv.hhz.ui.widget

/**
 * Handed to a refreshing tab, which calls it when its refresh animation should stop.
 */
interface RefreshCallback {
    fun stopRefreshAnimation()
}
