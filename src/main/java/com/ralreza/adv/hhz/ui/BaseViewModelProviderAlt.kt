/*
 * Matches BaseViewModelProvider exactly: each invoke sends UserDataCache::class, the qualifier and
 * the parameters through the chain started from callbacks and returns Any.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import com.ralreza.adv.hhz.base.UserDataCache
import kotlin.jvm.internal.Lambda

class BaseViewModelProviderAlt(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.h.a_2?, private val parameters: (() -> Any?)?) :
    Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any = j.a.a.b.a.b_2.a(callbacks).i().d().a(UserDataCache::class, qualifier, parameters)
}
