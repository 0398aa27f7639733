/*
 * Base for routed actions: the router calls onRouteTrigger, which Base64-decodes the bundle's
 * params string and passes the resulting JSON text to the subclass's execute.
 */
package com.ralreza.adv.hhz.route

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.garrotra.nonview.router.route.ActionSupport

abstract class BaseAction<T> : ActionSupport() {

    fun <T> fromJson(data: String, type: Class<T>): T {
        return JSONCompat.fromJson(data, type)
    }

    /**
     * Any exception from decoding or from execute is caught here and shown as a toast of its stack
     * trace.
     */
    override fun onRouteTrigger(context: Context, bundle: Bundle) {
        try {
            // String(bytes) uses the platform default charset, which is UTF-8 on Android.
            val data = String(Base64.decode(bundle.getString("params"), Base64.DEFAULT))
            execute(context, data)

        } catch (e: Exception) {
            ToastCompat.showPlain(Log.getStackTraceString(e))
        }
    }

    abstract fun execute(context: Context, data: String)


}
