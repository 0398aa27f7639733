/*
 * A Handler that forwards each message to one settable HandlerCB, drops messages while none is
 * set, and posts empty what codes after a delay.
 */
package com.ralreza.adv.hhz.base

import android.os.Handler
import android.os.Message

/**
 * The no-argument Handler constructor binds to the creating thread's looper.
 */
class BaseHandler : Handler() {
    private var callback: HandlerCB? = null

    override fun handleMessage(msg: Message) {
        callback?.onMessage(msg)
    }

    fun sendDelayed(what: Int, delayMillis: Long) {
        val msg = obtainMessage(what)
        sendMessageDelayed(msg, delayMillis)
    }

    interface HandlerCB {
        fun onMessage(msg: Message)
    }

    fun setCallback(callback: HandlerCB) {
        this.callback = callback
    }
}
