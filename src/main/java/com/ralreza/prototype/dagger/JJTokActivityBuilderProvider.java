/*
 * Returns a new JJTokActivitySubcomponentBuilder on every get(), created as an inner instance of
 * the stored AppComponentImpl, which it stays bound to.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class JJTokActivityBuilderProvider implements Provider<JJTokActivityModule.JJTokActivitySubcomponent.Builder> {
  final AppComponentImpl component;

  JJTokActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public JJTokActivityModule.JJTokActivitySubcomponent.Builder get() {
    return component.new JJTokActivitySubcomponentBuilder();
  }
}
