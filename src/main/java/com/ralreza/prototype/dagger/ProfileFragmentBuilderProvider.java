/*
 * Each get() returns a new HongBaoGroupSubcomponentBuilder, created as an inner instance of the
 * stored AppComponentImpl and so tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ProfileFragmentBuilderProvider implements Provider<HongBaoGroupModule.HongBaoGroupSubcomponent.Builder> {
  final AppComponentImpl component;

  ProfileFragmentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public HongBaoGroupModule.HongBaoGroupSubcomponent.Builder get() {
    return component.new HongBaoGroupSubcomponentBuilder();
  }
}
