/*
 * Runs the action's callback at most once, then clears it so later runs do nothing.
 */
package com.ralreza.adv.hhz.action

internal class RequestCallbackTask(private val action: RequestAction): Runnable {

    override fun run() {
        action.callback?.invoke()
        action.callback = null
    }
}
