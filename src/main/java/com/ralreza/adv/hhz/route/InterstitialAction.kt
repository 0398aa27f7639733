package com.ralreza.adv.hhz.route

import android.content.Context

import androidx.annotation.Keep

import com.ralreza.adv.hhz.ad.adnet.AdNetInterstitial
import com.ralreza.adv.hhz.ad.baidu.BaiduInterstitial
import com.ralreza.adv.hhz.ad.pangle.PangleInterstitial
import com.garrotra.nonview.router.anno.RouterRule

import org.koin.java.KoinJavaComponent.inject

@RouterRule("route://normal/action/interstitial")
class InterstitialAction : BaseAction<InterstitialAction.Params>() {

    @Keep
    data class Params(
            val platform: Int
    )

    /**
     * Koin's inject is lazy, so each interstitial instance is resolved only the first time its
     * platform is chosen.
     */
    private val pangleInterstitial by inject(PangleInterstitial::class.java)
    private val adNetInterstitial by inject(AdNetInterstitial::class.java)
    private val baiduInterstitial by inject(BaiduInterstitial::class.java)

    override fun execute(context: Context, data: String) {
        val base = fromJson(data, Params::class.java)

        val platformType = base.platform

        /**
         * Any platform value other than 1, 2 or 3 matches no branch, so nothing is shown.
         */
        when (platformType) {
            1 -> pangleInterstitial.show()
            2 -> adNetInterstitial.show()
            3 -> baiduInterstitial.show()
        }
    }

}
