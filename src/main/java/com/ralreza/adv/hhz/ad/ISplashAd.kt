/*
 * Declares a splash ad that can only be loaded and destroyed.
 */
package com.ralreza.adv.hhz.ad

interface ISplashAd {
    fun load()
    fun destroy()
}
