/*
 * Returns a fresh MineFragment subcomponent builder per get() call, created inside the held
 * AppComponentImpl so that it is tied to that component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class MineFragmentSubcomponentBuilderProvider implements
     Provider<MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    MineFragmentSubcomponentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder get() {
      // Fails with NullPointerException if component is null.
      return component
          .new MineFragmentSubcomponentBuilderImpl();
    }
  }
