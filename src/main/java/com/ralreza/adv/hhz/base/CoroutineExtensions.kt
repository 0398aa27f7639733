/*
 * Provides shared coroutine exception handlers: silentHandler drops errors, while loggingHandler
 * and exceptionHandler both pass them to handleThrowable.
 */
package com.ralreza.adv.hhz.base

import android.util.Log
import com.ralreza.adv.hhz.ad.showError
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.pojo.RespFailure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.error.NoBeanDefFoundException

/**
 * Used where a failure needs no reaction, such as the announcement fetch in AppConfigMng.
 */
val silentHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // ignore
    }
}

val loggingHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleThrowable(exception)
    }
}

val exceptionHandler: ExceptionHandler = object : ExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleThrowable(exception)
    }
}

/**
 * A RespFailure is shown with showError. A missing Koin definition is toasted with its message, or
 * with the class name when there is no message. Anything else is logged with its full stack trace
 * under the Global tag.
 */
private fun handleThrowable(e: Throwable) {
    if (e is RespFailure) {
        e.showError()
    } else if (e is NoBeanDefFoundException) {
        ToastCompat.instance.show(e.localizedMessage ?: "NoBeanDefFoundException")
    } else {
        val msg = Log.getStackTraceString(e)
        LogCompat.instance.error("Global", msg)
    }
}
