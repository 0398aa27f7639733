/*
 * Supplies a new HybridFragment subcomponent builder on every get(), each created as an inner
 * object of the stored AppComponentImpl instance.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class HybridFragmentBuilderProvider implements
     Provider<HybridFragmentModule.HybridFragmentSubcomponent.HybridFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    HybridFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public HybridFragmentModule.HybridFragmentSubcomponent.HybridFragmentSubcomponentBuilder get() {
      // A null component makes this qualified new throw NullPointerException.
      return component
          .new HybridFragmentSubcomponentBuilderImpl();
    }
  }
