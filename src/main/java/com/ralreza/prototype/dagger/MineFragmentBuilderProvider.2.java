package com.ralreza.prototype.dagger;

import javax.inject.Provider;

/**
 * get() yields a new builder on the enclosing component each time.
 */
class MineFragmentBuilderProvider implements
     Provider<MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    MineFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder get() {
      return component
          .new MineFragmentSubcomponentBuilderImpl();
    }
  }
