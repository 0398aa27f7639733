/*
 * Supplies a new ReadTaskFragment subcomponent builder on every get() call, created as an inner
 * instance of the AppComponentImpl it holds.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class DialogBuilderProvider implements Provider<ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder> {
    final AppComponentImpl component;

    DialogBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder get() {
        return component.new ReadTaskFragmentSubcomponentBuilder();
    }
}
