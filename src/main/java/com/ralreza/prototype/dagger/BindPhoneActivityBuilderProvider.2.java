package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class BindPhoneActivityBuilderProvider implements Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder> {

    final AppComponentImpl component;

    BindPhoneActivityBuilderProvider(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public ArticleFragmentModule.ArticleFragmentSubcomponent.Builder get() {
        // Each call yields a new builder, bound to this component as an inner instance.
        return component. new BindPhoneActivitySubcomponentBuilder();
    }
}
