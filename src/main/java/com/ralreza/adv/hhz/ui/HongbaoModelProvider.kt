/*
 * A zero-argument function that, on each invoke, passes HongbaoModel::class, the qualifier and the
 * parameters into the chain started from callbacks, returning Any.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda

class HongbaoModelProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.h.a_2?, private val parameters: (() -> Any?)?) :
    Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any = j.a.a.b.a.b_2.a(callbacks).i().d().a(HongbaoModel::class, qualifier, parameters)
}
