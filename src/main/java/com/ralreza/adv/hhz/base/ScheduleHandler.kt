/*
 * Handler on the creating thread's Looper that passes each message to a replaceable callback,
 * posting delayed messages by what code alone. Messages arriving while no callback is set are
 * dropped.
 */
package com.ralreza.adv.hhz.base

import android.os.Handler
import android.os.Message

class ScheduleHandler : Handler() {

    @JvmField
    internal var callback: MessageCallback? = null

    fun interface MessageCallback {
        fun handleMessage(msg: Message)
    }

    fun clearCallback() {
        this.callback = null
    }

    /**
     * Posts an argument-free message that arrives after delayMillis.
     */
    fun sendWhatDelayed(what: Int, delayMillis: Long) {
        val msg = obtainMessage(what)
        sendMessageDelayed(msg, delayMillis)
    }

    fun setMessageCallback(callback: MessageCallback) {
        this.callback = callback
    }

    override fun handleMessage(msg: Message) {
        try {
            callback?.handleMessage(msg)
        } catch (e: Exception) {
            // errors thrown by the callback are ignored
        }
    }
}
