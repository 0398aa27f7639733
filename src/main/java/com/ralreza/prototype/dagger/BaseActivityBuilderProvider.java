/*
 * Hands out a new OAuthFragmentSubcomponent builder on each get(), created as an inner object of
 * the AppComponentImpl kept from construction.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class BaseActivityBuilderProvider implements Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder> {

    final AppComponentImpl component;

    BaseActivityBuilderProvider(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public OAuthFragmentModule.OAuthFragmentSubcomponent.Builder get() {
        return component. new OAuthFragmentSubcomponentBuilder();
    }
}
