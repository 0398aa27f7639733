/*
 * Offers two ready-made error handlers and a lambda-based factory, and routes the first two to one
 * private handleException. defaultExceptionRecorder is a real CoroutineExceptionHandler that can
 * be placed in a coroutine context. defaultCoroutineExceptionHandler and the factory implement
 * this package's own ExceptionHandler interface instead. handleException toasts RespFailure
 * through its toast extension, toasts missing Koin definitions, and only logs everything else.
 */
package com.ralreza.adv.library

import android.util.Log
import com.ralreza.adv.library.compat.LogCompat
import com.ralreza.adv.library.compat.ToastCompat
import com.ralreza.adv.pojo.RespFailure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.error.NoBeanDefFoundException

val defaultExceptionRecorder: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleException(exception)
    }

}

val defaultCoroutineExceptionHandler: ExceptionHandler = object : ExceptionHandler {
    override fun handle(context: CoroutineContext, exception: Throwable) {
        handleException(exception)
    }
}

/**
 * crossinline lets the lambda be captured inside the returned object while the function itself
 * stays inline; the handler receives both the context and the exception unchanged.
 */
inline fun ExceptionHandler(crossinline handler: (context: CoroutineContext, exception: Throwable) -> Unit): ExceptionHandler =
        object : ExceptionHandler {
            override fun handle(context: CoroutineContext, exception: Throwable) =
                    handler(context, exception)
        }

/**
 * 处理异常
 */
private fun handleException(e: Throwable) {
    when (e) {
        is RespFailure -> {
            e.toast()
        }
        is NoBeanDefFoundException -> {
            ToastCompat.showShort(e.localizedMessage ?: "NoBeanDefFoundException")
        }
        else -> {
            // Errors of any other type produce no toast and are only logged with their full stack
            // trace.
            LogCompat.e("Global", Log.getStackTraceString(e))
        }
    }
}
