/*
 * Supplies a new ReadDetailActivity subcomponent builder on every get() call, created as an inner
 * instance of the AppComponentImpl it was given.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class FragmentBuilderProvider implements Provider<ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder> {
    final AppComponentImpl component;

    FragmentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder get() {
        return component.new ReadDetailActivitySubcomponentBuilder();
    }
}
