/*
 * Callback told when a refresh starts and when it finishes.
 */
package com.ralreza.adv.library.widget

interface RefreshCallback {
    fun start()
    fun finish()
}
