/*
 * Reads a silence flag from the route's JSON data and passes it to the injected UpdateModel's
 * update check.
 */
package com.ralreza.adv.hhz.route

import android.content.Context

import androidx.annotation.Keep

import com.ralreza.adv.hhz.base.UpdateModel
import com.garrotra.nonview.router.anno.RouterRule

import org.koin.java.KoinJavaComponent

@RouterRule("route://normal/action/check_ver")
class UpdateAction : BaseAction<UpdateAction.Params>() {

    /**
     * Resolved from Koin on first use, so an UpdateModel binding must exist before execute runs.
     */
    private val updateModel: UpdateModel by KoinJavaComponent.inject(UpdateModel::class.java)

    override fun execute(context: Context, data: String) {
        val params = fromJson(data, Params::class.java)
        updateModel.checkUpdate(params.silence)
    }

    @Keep
    data class Params(val silence: Boolean)
}
