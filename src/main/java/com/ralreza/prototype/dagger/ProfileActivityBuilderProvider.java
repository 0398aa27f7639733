/*
 * Each get() returns a new BaseActivitySubcomponentBuilder, typed as BaseActivityModule's builder
 * and created as an inner instance of the stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

class ProfileActivityBuilderProvider implements javax.inject.Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  ProfileActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public BaseActivityModule.BaseActivitySubcomponent.Builder get() {
    return component.new BaseActivitySubcomponentBuilder();
  }
}
