/*
 * Each get() returns a new HongBaoListActivitySubcomponentBuilder, created as an inner instance of
 * the stored AppComponentImpl and so tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class PuppetEntryBuilderProvider implements Provider<HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  PuppetEntryBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder get() {
    return component.new HongBaoListActivitySubcomponentBuilder();
  }
}
