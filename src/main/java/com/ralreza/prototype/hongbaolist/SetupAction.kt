/*
 * Adapts an action to a plain function: invoking it passes the builder's route, read at call time,
 * to the listener's onAction.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.base.ActionListener
import com.ralreza.prototype.data.proto.ActionProto

internal class SetupAction(private val target: ActionListener, private val source: ActionProto.Action.Builder) : () -> Unit {
    override fun invoke() {
        target.onAction(source.route)
    }
}
