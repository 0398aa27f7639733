/*
 * Supplies the UserDataCache on demand: each invoke resolves it from the Koin container of the
 * owning component, using the qualifier and parameters stored at construction, so nothing is
 * resolved until first called.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import com.ralreza.adv.hhz.base.UserDataCache
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppStoreProvider(owner: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> UserDataCache {

    private val componentCallbacks: ComponentCallbacks = owner

    override fun invoke(): UserDataCache {
        return componentCallbacks.getKoin().get<UserDataCache>(qualifier, parameters)
    }

}
