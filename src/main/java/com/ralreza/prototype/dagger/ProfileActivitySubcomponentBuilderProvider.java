/*
 * Returns a new ProfileActivity subcomponent builder on each get(), built as an inner instance of
 * AppComponentImpl so it draws on that component's bindings.
 */
package com.ralreza.prototype.dagger;

final class ProfileActivitySubcomponentBuilderProvider
    implements javax.inject.Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  ProfileActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public ProfileActivityModule.ProfileActivitySubcomponent.Builder get() {
    return component.new ProfileActivitySubcomponentBuilder();
  }
}
