/*
 * Supplies SplashActivityModule.SplashActivitySubcomponent builders, written with the fully
 * qualified type; each get() builds a new one bound to the stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class SplashActivityBuilderProvider implements Provider<com.ralreza.prototype.dagger.SplashActivityModule.SplashActivitySubcomponent.Builder> {

    final AppComponentImpl component;

    SplashActivityBuilderProvider(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public com.ralreza.prototype.dagger.SplashActivityModule.SplashActivitySubcomponent.Builder get() {
        return component. new SplashActivitySubcomponentBuilder();
    }
}
