/*
 * Each get() creates a fresh MyFavoriteFragmentSubcomponentBuilderImpl as an inner object of the
 * stored AppComponentImpl, so separate requests never share one builder.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class MyFavoriteFragmentSubcomponentBuilderProvider implements Provider<MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.MyFavoriteFragmentSubcomponentBuilder> {
  final AppComponentImpl component;

  MyFavoriteFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.MyFavoriteFragmentSubcomponentBuilder get() {
    return component.new MyFavoriteFragmentSubcomponentBuilderImpl();
  }
}
