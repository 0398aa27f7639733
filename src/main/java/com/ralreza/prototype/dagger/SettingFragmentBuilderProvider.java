/*
 * Returns a fresh SettingFragment subcomponent builder per get(), built inside the held
 * AppComponentImpl, so no two callers receive the same builder.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class SettingFragmentBuilderProvider implements
     Provider<SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    SettingFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder get() {
      // Requires component to be non-null, or the qualified new throws.
      return component
          .new SettingFragmentSubcomponentBuilderImpl();
    }
  }
