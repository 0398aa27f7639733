/*
 * Returns a fresh PuppetEntryActivity subcomponent builder on each get(), created as an inner
 * instance of the held AppComponentImpl, so builders are never shared between calls.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class PuppetEntryActivitySubcomponentBuilderProvider
    implements
    Provider<PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.Builder> {

  final AppComponentImpl component;

  PuppetEntryActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.Builder get() {
    return component.new PuppetEntryActivitySubcomponentBuilder();
  }
}
