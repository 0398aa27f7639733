/*
 * Runs a Runnable that hands a failure JSON object, as a string, to the owning request's
 * JsCallback.
 */
package com.ralreza.adv.hhz.web

import org.json.JSONObject

/**
 * 错误结果处理
 */
internal class ErrorResponseRunnable internal constructor(private val owner: StartRequestHandler.RequestCallback, private val json: JSONObject) : Runnable {
    override fun run() {
        owner.function.onCallback(json.toString())
    }
}
