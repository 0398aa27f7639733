/*
 * Each get() builds a new ResetPwdFragmentSubcomponentBuilder inside the stored AppComponentImpl
 * and returns it as the subcomponent's Builder type, so builders are not shared.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ResetPwdFragmentBuilderProvider implements
     Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> {
    final AppComponentImpl component;

    ResetPwdFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder get() {
      return component
          .new ResetPwdFragmentSubcomponentBuilder();
    }
  }
