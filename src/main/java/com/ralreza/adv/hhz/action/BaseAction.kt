/*
 * Runs every routed action through handle and catches any Exception it throws. Subclasses may
 * therefore throw, including protobuf parse errors, without the failure reaching the router's
 * caller.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import com.google.protobuf.InvalidProtocolBufferException
import com.garrotra.nonview.router.route.ActionSupport

abstract class BaseAction : ActionSupport() {
    override fun onRouteTrigger(context: Context, bundle: Bundle) {
        try {
            handle(context, bundle)
        } catch (e: Exception) {
            // a failing action is silently ignored
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    abstract fun handle(context: Context, bundle: Bundle)
}
