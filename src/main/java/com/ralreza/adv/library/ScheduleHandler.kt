/*
 * Handler that passes each message to one settable callback, while post queues a message holding
 * only its what code.
 */
package com.ralreza.adv.library

import android.os.Handler
import android.os.Message

class ScheduleHandler : Handler() {

    interface MessageCallback {
        fun handleMessage(msg: Message)
    }

    private var mCallback: MessageCallback? = null

    override fun handleMessage(msg: Message) {
        // With no callback set, as after destroy, messages are dropped.
        mCallback?.handleMessage(msg)
    }

    fun setMessageCallback(callback: MessageCallback) {
        mCallback = callback
    }

    fun post(what: Int, delay: Long = 0) {
        sendMessageDelayed(obtainMessage(what), delay)
    }

    fun destroy() {
        mCallback = null
    }
}
