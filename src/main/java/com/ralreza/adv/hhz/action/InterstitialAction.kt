/*
 * Parses the platform field from the routed bundle and asks the injected AdManager to show an
 * interstitial with those params.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.ralreza.adv.hhz.ad.AdManager
import com.ralreza.adv.hhz.base.Router
import com.garrotra.nonview.router.anno.RouterRule
import org.koin.java.KoinJavaComponent

@RouterRule("route://normal/action/interstitial")
class InterstitialAction : BaseAction() {
    @Keep
    data class Params @JSONCreator constructor(
            @JSONField(name = "platform") val platform: Int)

    /**
     * Koin resolution is deferred until adService is first read inside handle, so creating the
     * action does not yet need the AdManager binding.
     */
    private val adServiceLazy = KoinJavaComponent.inject(AdManager::class.java)
    private val adService
        get() = adServiceLazy.value

    override fun handle(context: Context, bundle: Bundle) {
        val params = Router.parseBundleParams(bundle, Params::class.java)
        adService.showInterstitial(params)
    }
}
