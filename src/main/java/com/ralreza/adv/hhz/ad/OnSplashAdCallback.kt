/*
 * Callbacks that end or follow a splash ad.
 */
package com.ralreza.adv.hhz.ad

interface OnSplashAdCallback {
    fun onClicked()
    fun onSkip()
}
