/*
 * Returns a new HLLayerActivitySubcomponentBuilder on every get(); it is created as an inner
 * instance of the stored AppComponentImpl and so stays bound to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class HLLayerActivityBuilderProvider implements Provider<HLLayerActivityModule.HLLayerActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  HLLayerActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public HLLayerActivityModule.HLLayerActivitySubcomponent.Builder get() {
    return component.new HLLayerActivitySubcomponentBuilder();
  }
}
