package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class MainActivitySubcomponentBuilderProvider
    implements Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> {

  final AppComponentImpl component;

  MainActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
    // Returns a new builder on every call, with this component as its enclosing instance.
    return component.new MainActivitySubcomponentBuilderImpl();
  }
}
