/*
 * Each get() creates a new CropFragmentSubcomponentBuilderImpl as an inner object of the stored
 * AppComponentImpl, so each caller receives a separate builder tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class CropSubcomponentBuilderProvider implements Provider<CropFragmentModule.CropFragmentSubcomponent.CropFragmentSubcomponentBuilder> {
  final AppComponentImpl component;

  CropSubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public CropFragmentModule.CropFragmentSubcomponent.CropFragmentSubcomponentBuilder get() {
    return component.new CropFragmentSubcomponentBuilderImpl();
  }
}
