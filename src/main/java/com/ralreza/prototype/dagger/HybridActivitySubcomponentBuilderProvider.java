/*
 * Supplies the Hybrid activity's subcomponent builder: each get() creates a fresh
 * HybridActivitySubcomponentBuilderImpl as an inner object of the stored AppComponentImpl, so no
 * builder is reused between calls.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class HybridActivitySubcomponentBuilderProvider
    implements
    Provider<HybridActivityModule.HybridActivitySubcomponent.HybridActivitySubcomponentBuilder> {

  final AppComponentImpl component;

  HybridActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public HybridActivityModule.HybridActivitySubcomponent.HybridActivitySubcomponentBuilder get() {
    return component.new HybridActivitySubcomponentBuilderImpl();
  }
}
