/*
 * Parses the routed bundle into Params and opens one of two dialog activities, chosen by whether
 * rewardAction is present. The original bundle is forwarded unchanged as intent extras, so each
 * dialog reads the same fields itself.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.HbDialog1
import com.ralreza.adv.hhz.ui.HbDialog2
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/hong_bao")
class DialogHbAction : BaseAction() {
    /**
     * The name in each JSONField must match a key in the routed payload; here only rewardAction
     * decides which activity opens.
     */
    @Keep
    data class Params @JSONCreator constructor(
            @JSONField(name = "id") val id: Int,
            @JSONField(name = "type") val type: Int,
            @JSONField(name = "platform") val platform: Int,
            @JSONField(name = "adId") val adId: String?,
            @JSONField(name = "extra") val extra: String?,
            @JSONField(name = "rewardAction") val rewardAction: ActionBean?)

    override fun handle(context: Context, bundle: Bundle) {
        val params = Router.parseBundleParams(bundle, Params::class.java)
        /**
         * For example, a payload with no rewardAction key parses to null and opens HbDialog1,
         * while any object under that key opens HbDialog2.
         */
        if (params.rewardAction == null) {
            val mIntent = Intent(context, HbDialog1::class.java)
            mIntent.putExtras(bundle)
            context.startActivity(mIntent)
        } else {
            val mIntent = Intent(context, HbDialog2::class.java)
            mIntent.putExtras(bundle)
            context.startActivity(mIntent)
        }
    }
}
