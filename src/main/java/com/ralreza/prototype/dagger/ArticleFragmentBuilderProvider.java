/*
 * Supplies ArticleFragmentSubcomponent builders for the feature subcomponent type; each get()
 * makes a fresh builder tied to the AppComponentImpl passed in.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ArticleFragmentBuilderProvider implements Provider<FeatureModule.FeatureSubcomponent.Builder> {

    final AppComponentImpl component;

    ArticleFragmentBuilderProvider(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public FeatureModule.FeatureSubcomponent.Builder get() {
        // Qualified inner creation binds the new builder to this component instance.
        return component. new ArticleFragmentSubcomponentBuilder();
    }
}
