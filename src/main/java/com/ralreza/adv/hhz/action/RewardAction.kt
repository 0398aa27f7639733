/*
 * Parses reward ad settings from the routed bundle into Params and passes them to showReward on
 * the injected AdManager. Koin resolves the AdManager lazily, the first time handle reads
 * adService.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.ralreza.adv.hhz.ad.AdManager
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.pojo.ActionBean
import com.garrotra.nonview.router.anno.RouterRule
import org.koin.java.KoinJavaComponent

@RouterRule("route://normal/action/reward")
class RewardAction : BaseAction() {
    /**
     * platform and rewardAmount are non-null Ints, while codeId, extra, rewardName and completedAd
     * are nullable. A payload lacking those nullable keys still builds Params with null values.
     */
    @Keep
    data class Params @JSONCreator constructor(
            @JSONField(name = "platform") val platform: Int,
            @JSONField(name = "codeId") val codeId: String?,
            @JSONField(name = "extra") val extra: String?,
            @JSONField(name = "rewardName") val rewardName: String?,
            @JSONField(name = "rewardAmount") val rewardAmount: Int,
            @JSONField(name = "completedAd") val completedAd: ActionBean?)

    private val adServiceLazy = KoinJavaComponent.inject(AdManager::class.java)
    private val adService
        get() = adServiceLazy.value

    override fun handle(context: Context, bundle: Bundle) {
        val params = Router.parseBundleParams(bundle, Params::class.java)
        adService.showReward(params)
    }
}
