/*
 * Supplies a new ReadDetailFragment subcomponent builder on every get() call, created as an inner
 * instance of the AppComponentImpl it holds.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class OAuthBuilderProvider implements Provider<ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder> {
    final AppComponentImpl component;

    OAuthBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder get() {
        return component.new ReadDetailFragmentSubcomponentBuilder();
    }
}
