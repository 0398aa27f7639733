package com.ralreza.adv.hhz.ad

interface IRewardAd {
    /**
     * Takes the same optional slot as IInterstitialAd.preload, defaulting to null.
     */
    fun preload(slot: String? = null)
}
