/*
 * Returns a new ProfileFragmentSubcomponent builder on each get(), created as an inner object of
 * the AppComponentImpl given at construction.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class SearchBuilderProvider implements Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder> {

    final AppComponentImpl component;

    SearchBuilderProvider (AppComponentImpl appComponent) {

        this.component = appComponent;

    }

    @Override
    public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
        return component. new ProfileFragmentSubcomponentBuilder();
    }
    
}
