package com.ralreza.prototype.dagger;

final class ProfileActivityBuilderProvider
    implements javax.inject.Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  ProfileActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public ProfileActivityModule.ProfileActivitySubcomponent.Builder get() {
    // The builder is an inner class of the component, so it is created through it. A fresh builder
    // comes back on every call.
    return component.new ProfileActivitySubcomponentBuilder();
  }
}
