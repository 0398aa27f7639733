/*
 * Each get() creates a new MorningAwardRecordDialogSubcomponentBuilder as an inner instance of the
 * stored AppComponentImpl; builders are never reused, and each one is tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class MorningAwardRecordDialogBuilderProvider implements Provider<MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder> {
  final AppComponentImpl component;

  MorningAwardRecordDialogBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder get() {
    return component.new MorningAwardRecordDialogSubcomponentBuilder();
  }
}
