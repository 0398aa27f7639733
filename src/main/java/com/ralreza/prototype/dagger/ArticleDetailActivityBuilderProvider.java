/*
 * Hands out a new ArticleDetailActivity subcomponent builder on each get(); the builder is an
 * inner instance of AppComponentImpl, so it reaches that component's bindings.
 */
package com.ralreza.prototype.dagger;

final class ArticleDetailActivityBuilderProvider
    implements javax.inject.Provider<ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.ArticleDetailActivitySubcomponentBuilder> {
  final AppComponentImpl component;

  ArticleDetailActivityBuilderProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.ArticleDetailActivitySubcomponentBuilder get() {
    return component.new ArticleDetailActivitySubcomponentBuilderImpl();
  }
}
