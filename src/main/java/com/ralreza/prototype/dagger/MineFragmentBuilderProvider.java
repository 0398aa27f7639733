/*
 * Provides a new MineFragment subcomponent builder on each get(), created through
 * AppComponentImpl's inner class so that the builder shares that component's bindings.
 */
package com.ralreza.prototype.dagger;

final class MineFragmentBuilderProvider
    implements javax.inject.Provider<MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder> {
  final AppComponentImpl component;

  MineFragmentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder get() {
    return component.new MineFragmentSubcomponentBuilderImpl();
  }
}
