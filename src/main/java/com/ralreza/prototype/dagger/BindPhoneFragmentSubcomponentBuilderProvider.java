/*
 * Each get() returns a new BindPhoneFragmentSubcomponent builder, created as an inner object of
 * the stored AppComponentImpl, so every request gets its own builder bound to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class BindPhoneFragmentSubcomponentBuilderProvider implements Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> {
  final AppComponentImpl component;

  BindPhoneFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder get() {
    return component.new BindPhoneFragmentSubcomponentBuilder();
  }
}
