/*
 * Supplies a new HongBaoGroupActivity subcomponent builder on every get() call, created as the
 * inner HongBaoGroupActivitySubcomponentBuilderImpl of the AppComponentImpl it holds.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class PopupBuilderProvider implements Provider<HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.HongBaoGroupActivitySubcomponentBuilder> {
    final AppComponentImpl component;

    PopupBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.HongBaoGroupActivitySubcomponentBuilder get() {
        return component.new HongBaoGroupActivitySubcomponentBuilderImpl();
    }
}
