/*
 * Each get() returns a new JJTokActivitySubcomponentBuilderImpl, created as an inner object of the
 * held AppComponentImpl and typed as a RouterActivitySubcomponent builder.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class JJTokActivitySubcomponentBuilderProvider
    implements Provider<RouterActivityModule.RouterActivitySubcomponent.RouterActivitySubcomponentBuilder> {
  final AppComponentImpl component;

  JJTokActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public RouterActivityModule.RouterActivitySubcomponent.RouterActivitySubcomponentBuilder get() {
    return component.new JJTokActivitySubcomponentBuilderImpl();
  }
}
