/*
 * Supplies RegisterFragmentSubcomponent builders; each get() returns a new builder created as an
 * inner object of the stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ProfileBuilderProvider implements Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> {

    final AppComponentImpl component;

    ProfileBuilderProvider (AppComponentImpl appComponent) {

        this.component = appComponent;

    }

    @Override
    public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
        return component. new RegisterFragmentSubcomponentBuilder();
    }
}
