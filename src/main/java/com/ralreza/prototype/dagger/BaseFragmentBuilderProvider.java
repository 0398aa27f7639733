/*
 * Returns a new BaseFragment subcomponent builder on each get(), created as an inner instance of
 * AppComponentImpl so it can reach that component's bindings.
 */
package com.ralreza.prototype.dagger;

final class BaseFragmentBuilderProvider
    implements javax.inject.Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder> {
  final AppComponentImpl component;

  BaseFragmentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public BaseFragmentModule.BaseFragmentSubcomponent.Builder get() {
    return component.new BaseFragmentSubcomponentBuilder();
  }
}
