/*
 * Each get() returns a new ResultDialogSubcomponentBuilder, created as an inner instance of the
 * stored AppComponentImpl and so tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ResultDialogBuilderProvider implements Provider<ResultDialogModule.ResultDialogSubcomponent.Builder> {
  final AppComponentImpl component;

  ResultDialogBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public ResultDialogModule.ResultDialogSubcomponent.Builder get() {
    return component.new ResultDialogSubcomponentBuilder();
  }
}
