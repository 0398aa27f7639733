/*
 * Base class for router actions. It Base64-decodes the trigger's "params" string into UTF-8 text
 * and passes it to the subclass's onTrigger, which can parse it with toEntity.
 */
package com.ralreza.adv.library.route

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.library.compat.ToastCompat
import com.garrotra.nonview.router.route.ActionSupport
import java.lang.reflect.Type

abstract class BaseAction<T> : ActionSupport() {

    override fun onRouteTrigger(context: Context, bundle: Bundle) {
        try {
            onTrigger(context, Base64.decode(bundle.getString("params"), Base64.DEFAULT).toString(Charsets.UTF_8))
        } catch (e: Exception) {
            // Any exception, whether from decoding or from onTrigger, is shown to the user as a
            // short toast holding the stack trace.
            ToastCompat.showShort(Log.getStackTraceString(e))
        }
    }

    abstract fun onTrigger(context: Context, data: String)

    fun <T> toEntity(data: String, type: Type): T {
        return JSONCompat.fromJson(data, type)
    }
}
