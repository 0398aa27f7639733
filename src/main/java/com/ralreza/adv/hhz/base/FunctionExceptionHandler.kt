/*
 * An exception handler whose behaviour is whatever function is assigned; function must be set
 * before handleException runs, or the lateinit access throws.
 */
package com.ralreza.adv.hhz.base

import kotlin.coroutines.CoroutineContext

class FunctionExceptionHandler : ExceptionHandler {

    internal lateinit var function: (CoroutineContext, Throwable) -> Unit

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        function.invoke(context, exception)
    }
}
