package com.ralreza.adv.hhz.ui.widget

interface Refreshable {
    /**
     * The callback is told when the refresh animation should stop.
     */
    fun refresh(callback: RefreshCallback)
}
