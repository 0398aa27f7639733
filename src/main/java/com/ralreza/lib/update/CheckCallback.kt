/*
 * Forwards a non-null update check result to the YYUpdate handler as a message, then reports the
 * check finished with force false.
 */
package com.ralreza.lib.update

class CheckCallback protected constructor() : (UpdateDialog.Resp?) -> Unit {

    public lateinit var update: YYUpdate

    override operator fun invoke(resp: UpdateDialog.Resp?) {
        if (resp != null) {
            val msg = update.obtainMessage()
            msg.obj = resp
            msg.sendToTarget()
        }
        YYUpdate.onCheckFinished(update, false)
    }
}
