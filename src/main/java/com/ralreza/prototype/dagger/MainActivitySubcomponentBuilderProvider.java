/*
 * Hands out MainActivity subcomponent builders, each get() making a new inner builder of the
 * stored AppComponentImpl; nothing is cached between calls.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class MainActivitySubcomponentBuilderProvider
    implements Provider<MainActivityModule.MainActivitySubcomponent.Builder> {

  final AppComponentImpl component;

  MainActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public MainActivityModule.MainActivitySubcomponent.Builder get() {
    return component.new MainActivitySubcomponentBuilder();
  }
}
