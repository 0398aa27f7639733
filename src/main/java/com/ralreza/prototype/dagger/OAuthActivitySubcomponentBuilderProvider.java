/*
 * Provider for OAuth activity subcomponent builders: each get() constructs a new
 * OAuthActivitySubcomponentBuilderImpl inside the stored AppComponentImpl, so every builder
 * belongs to that component instance.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class OAuthActivitySubcomponentBuilderProvider
    implements Provider<OAuthActivityModule.OAuthActivitySubcomponent.OAuthActivitySubcomponentBuilder> {

  final AppComponentImpl component;

  OAuthActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public OAuthActivityModule.OAuthActivitySubcomponent.OAuthActivitySubcomponentBuilder get() {
    return component.new OAuthActivitySubcomponentBuilderImpl();
  }
}
