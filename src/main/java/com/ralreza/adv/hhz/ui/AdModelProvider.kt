/*
 * A zero-argument function that, on each invoke, passes AdModel::class, the qualifier and the
 * parameters into the call chain started from callbacks, and returns the result as Any.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import com.ralreza.adv.hhz.ad.AdModel
import kotlin.jvm.internal.Lambda

class AdModelProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.h.a_2?, private val parameters: (() -> Any?)?) :
    Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any = j.a.a.b.a.b_2.a(callbacks).i().d().a(AdModel::class, qualifier, parameters)
}
