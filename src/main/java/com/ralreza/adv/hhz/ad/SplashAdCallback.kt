/*
 * Callback with two notifications, one when a splash ad is shown and one when it is clicked.
 */
package com.ralreza.adv.hhz.ad

interface SplashAdCallback {
    fun onShown()
    fun onClicked()
}
