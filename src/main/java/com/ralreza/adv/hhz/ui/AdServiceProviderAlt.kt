/*
 * Makes the same request as AdServiceProvider: each invoke sends AdManager::class, the qualifier
 * and the parameters through the chain begun from callbacks and returns Any.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import com.ralreza.adv.hhz.ad.AdManager
import kotlin.jvm.internal.Lambda

class AdServiceProviderAlt(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.h.a_2?, private val parameters: (() -> Any?)?) :
    Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any = j.a.a.b.a.b_2.a(callbacks).i().d().a(AdManager::class, qualifier, parameters)
}
