/*
 * Each get() creates a new MorningAwardActivitySubcomponentBuilder as an inner instance of the
 * stored AppComponentImpl, so every builder is tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class MorningAwardActivityBuilderProvider implements Provider<MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  MorningAwardActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder get() {
    return component.new MorningAwardActivitySubcomponentBuilder();
  }
}
