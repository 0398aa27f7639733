/*
 * Supplies a fresh BindPhoneActivity subcomponent builder on each get(); it is built as an inner
 * instance of AppComponentImpl so it uses that component's bindings.
 */
package com.ralreza.prototype.dagger;

final class BindPhoneActivityBuilderProvider
    implements javax.inject.Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  BindPhoneActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder get() {
    return component.new BindPhoneActivitySubcomponentBuilder();
  }
}
