/*
 * Hands out a new ArticleChannelsDialog subcomponent builder on each get() call, created inside
 * the stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ArticleChannelsDialogBuilderProvider implements
     Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.ArticleChannelsDialogSubcomponentBuilder> {
    final AppComponentImpl component;

    ArticleChannelsDialogBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.ArticleChannelsDialogSubcomponentBuilder get() {
      // Qualified new makes component the enclosing instance, so a null component throws
      // NullPointerException here.
      return component
          .new ArticleChannelsDialogSubcomponentBuilderImpl();
    }
  }
