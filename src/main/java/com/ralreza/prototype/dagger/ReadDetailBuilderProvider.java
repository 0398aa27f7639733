/*
 * Each get() returns a new HongBaoListSubcomponentBuilder, created as an inner instance of the
 * stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ReadDetailBuilderProvider implements Provider<HongBaoListModule.HongBaoListSubcomponent.Builder> {
  final AppComponentImpl component;

  ReadDetailBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public HongBaoListModule.HongBaoListSubcomponent.Builder get() {
    return component.new HongBaoListSubcomponentBuilder();
  }
}
