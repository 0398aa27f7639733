/*
 * Single-method callback receiving a failed coroutine's context and its exception.
 */
package com.ralreza.adv.hhz.base

import kotlin.coroutines.CoroutineContext

fun interface ExceptionHandler {
    fun handleException(context: CoroutineContext, exception: Throwable)
}
