/*
 * Supplies MobileLoginFragmentSubcomponent builders; every get() creates a new builder as an inner
 * object of the stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class SecondFragmentBuilderProvider implements Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder> {
    
    final AppComponentImpl component;

    SecondFragmentBuilderProvider(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder get() {
        return component. new MobileLoginFragmentSubcomponentBuilder();
    }
    
}
