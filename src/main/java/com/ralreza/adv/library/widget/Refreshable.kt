/*
 * Something that can begin a refresh, reporting through a RefreshCallback.
 */
package com.ralreza.adv.library.widget

interface Refreshable {
    fun startRefresh(callback: RefreshCallback)
}
