/*
 * Supplies an HbDialogModel on demand: each invoke resolves one from the owner's Koin container
 * with the stored qualifier and parameters.
 */
package com.ralreza.adv.hhz.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HbDialogModelProvider2(owner: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> HbDialogModel {

    private val componentCallbacks: ComponentCallbacks = owner

    override fun invoke(): HbDialogModel {
        return componentCallbacks.getKoin().get<HbDialogModel>(qualifier, parameters)
    }

}
