/*
 * Supplies an AdManager on demand: each invoke looks it up in the Koin container reachable from
 * the owning component, passing along the stored qualifier and parameters.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import com.ralreza.adv.hhz.ad.AdManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdServiceProvider2(owner: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AdManager {

    private val componentCallbacks: ComponentCallbacks = owner

    override fun invoke(): AdManager {
        // A new lookup runs on every call, so whether the same instance returns depends on how
        // Koin defines AdManager.
        return componentCallbacks.getKoin().get<AdManager>(qualifier, parameters)
    }

}
