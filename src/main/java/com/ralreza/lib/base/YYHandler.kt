/*
 * Runs on the main thread's looper and forwards each message to the optional listener; with no
 * listener set, messages are dropped.
 */
package com.ralreza.lib.base

import android.os.Handler
import android.os.Looper
import android.os.Message

class YYHandler : Handler(Looper.getMainLooper()) {
    interface MessageListener {
        fun handleMessage(msg: Message)
    }

    var listener: MessageListener? = null

    override fun handleMessage(msg: Message) {
        listener?.handleMessage(msg)
    }
}
