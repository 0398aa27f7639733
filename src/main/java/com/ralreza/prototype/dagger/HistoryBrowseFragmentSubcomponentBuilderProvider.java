/*
 * Each call to get() returns a newly created HistoryBrowseFragmentSubcomponentBuilderImpl, built
 * as an inner object of the captured AppComponentImpl, so every request gets its own builder tied
 * to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class HistoryBrowseFragmentSubcomponentBuilderProvider implements Provider<HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.HistoryBrowseFragmentSubcomponentBuilder> {
  final AppComponentImpl component;

  HistoryBrowseFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.HistoryBrowseFragmentSubcomponentBuilder get() {
    return component.new HistoryBrowseFragmentSubcomponentBuilderImpl();
  }
}
