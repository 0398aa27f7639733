/*
 * Supplies a fresh ReadTaskActivity subcomponent builder on every get() call, created as an inner
 * instance of the AppComponentImpl passed in.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ActivityBuilderProvider implements Provider<ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder> {
    final AppComponentImpl component;

    ActivityBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder get() {
        return component.new ReadTaskActivitySubcomponentBuilder();
    }
}
