/*
 * When run, gives a successful response's bytes, decoded as UTF-8, to the request's JsCallback.
 */
package com.ralreza.adv.hhz.web

/**
 * 正确结果处理
 */
internal class ResponseRunnable internal constructor(private val owner: StartRequestHandler.RequestCallback, private val bytes: ByteArray) : Runnable {
    override fun run() {
        owner.function.onCallback(String(bytes))
    }
}
