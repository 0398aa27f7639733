/*
 * get() returns a new PopupDialogSubcomponentBuilderImpl built as an inner object of the stored
 * AppComponentImpl, giving each request its own builder.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class PopupDialogSubcomponentBuilderProvider implements Provider<PopupDialogModule.PopupDialogSubcomponent.PopupDialogSubcomponentBuilder> {
  final AppComponentImpl component;

  PopupDialogSubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public PopupDialogModule.PopupDialogSubcomponent.PopupDialogSubcomponentBuilder get() {
    return component.new PopupDialogSubcomponentBuilderImpl();
  }
}
