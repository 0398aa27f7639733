/*
 * Hands out a new Search fragment subcomponent builder on every get(), created as an inner object
 * of the stored component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class SearchFragmentBuilderProvider implements
     Provider<SearchFragmentModule.SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    SearchFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public SearchFragmentModule.SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder get() {
      // A null component throws NullPointerException here.
      return component
          .new SearchFragmentSubcomponentBuilderImpl();
    }
  }
