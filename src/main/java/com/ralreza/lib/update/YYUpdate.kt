/*
 * Shows an update dialog on the current top activity, if there is one, when a message carries an
 * UpdateDialog.Resp; any other message is ignored.
 */
package com.ralreza.lib.update

import android.os.Handler
import android.os.Message
import com.blankj.utilcode.util.ActivityUtils

@Deprecated("xxxxxxxxx")
class YYUpdate : Handler() {

    override fun handleMessage(msg: Message) {
        if (msg.obj !is UpdateDialog.Resp) return
        ActivityUtils.getTopActivity()?.let {
            UpdateDialog.show(it, msg.obj as UpdateDialog.Resp)
        }
    }

    companion object {
        fun onCheckFinished(update: YYUpdate, force: Boolean) {
        }
    }
}
