/*
 * Provider that returns a new ArticleSearchActivity subcomponent builder on every get(), created
 * as an inner instance of the AppComponentImpl given at construction, so each builder is bound to
 * that one component.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class ArticleSearchActivitySubcomponentBuilderProvider
    implements Provider<ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder> {

  final AppComponentImpl component;

  ArticleSearchActivitySubcomponentBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder get() {
    return component.new ArticleSearchActivitySubcomponentBuilder();
  }
}
