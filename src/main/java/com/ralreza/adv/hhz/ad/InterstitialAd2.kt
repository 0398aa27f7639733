/*
 * Preload-then-show contract: AdManager.configure preloads by code id, and showInterstitial calls
 * show.
 */
package com.ralreza.adv.hhz.ad

interface InterstitialAd2 {
    fun preload(codeId: String? = null)
    fun show()
}
