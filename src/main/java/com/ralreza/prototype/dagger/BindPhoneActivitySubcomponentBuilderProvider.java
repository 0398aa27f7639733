/*
 * Supplies BindPhoneActivitySubcomponent builders; each get() creates a new builder as an inner
 * object of the stored AppComponentImpl, so the builder can reach that component's bindings.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class BindPhoneActivitySubcomponentBuilderProvider implements Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> {

    final AppComponentImpl component;

    BindPhoneActivitySubcomponentBuilderProvider(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder get() {
        return component. new BindPhoneActivitySubcomponentBuilder();
    }
}
