/*
 * Each get() constructs a new ModifyPwdFragmentSubcomponentBuilder inside the stored
 * AppComponentImpl and returns it typed as the subcomponent's Builder interface.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ModifyPwdFragmentBuilderProvider implements
     Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder> {
    final AppComponentImpl component;

    ModifyPwdFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder get() {
      // No builder is reused across calls.
      return component
          .new ModifyPwdFragmentSubcomponentBuilder();
    }
  }
