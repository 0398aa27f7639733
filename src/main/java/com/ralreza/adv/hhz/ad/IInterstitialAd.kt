/*
 * Declares an interstitial ad with a preload step, optionally per slot, and a show call.
 */
package com.ralreza.adv.hhz.ad

interface IInterstitialAd {
    fun preload(slot: String? = null)

    fun show()
}
