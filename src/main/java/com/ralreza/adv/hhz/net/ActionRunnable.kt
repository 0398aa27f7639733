/*
 * Runs route() on a response's action when posted; a null action does nothing.
 */
package com.ralreza.adv.hhz.net

import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.BaseResp

internal class ActionRunnable(private val resp: BaseResp<*>) : Runnable {
    override fun run() {
        resp.action?.route()
    }
}
