package com.ralreza.adv.hhz.ui.widget

interface Refreshable {
    /**
     * RefreshCallback declares nothing, so the callback carries no methods.
     */
    fun refresh(callback: RefreshCallback)
}
