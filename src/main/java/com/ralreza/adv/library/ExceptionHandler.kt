/*
 * Callback contract for handling an error raised within a given coroutine context.
 */
package com.ralreza.adv.library

import kotlin.coroutines.CoroutineContext

interface ExceptionHandler {

    fun handle(context: CoroutineContext, exception: Throwable)
}
