/*
 * Returns a fresh ArticleDetailFragment subcomponent builder per get(), so separate injections do
 * not share a builder.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ArticleDetailFragmentBuilderProvider implements
     Provider<ArticleDetailFragmentModule.ArticleDetailFragmentSubcomponent.ArticleDetailFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    ArticleDetailFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ArticleDetailFragmentModule.ArticleDetailFragmentSubcomponent.ArticleDetailFragmentSubcomponentBuilder get() {
      // The builder is built as an inner object of component, which must be non-null or this line
      // throws.
      return component
          .new ArticleDetailFragmentSubcomponentBuilderImpl();
    }
  }
