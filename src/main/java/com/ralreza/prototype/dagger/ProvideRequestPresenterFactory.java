/*
 * Creates RequestPresenter instances from AppModule2.provideRequestPresenter, feeding it an API
 * client and a context. get() calls the static provideInstance, which resolves both providers and
 * hands them to proxyProvideRequestPresenter, where a null presenter is rejected.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.presenter.impl.RequestPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRequestPresenterFactory implements Factory<RequestPresenter> {
  private final AppModule2 module;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<BaseContext> contextProvider;

  public ProvideRequestPresenterFactory(
      AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> contextProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestPresenter get() {
    return provideInstance(module, apiClientProvider, contextProvider);
  }

  /**
   * Static shortcut that builds the same factory as the constructor.
   */
  public static ProvideRequestPresenterFactory create(
      AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> contextProvider) {
    return new ProvideRequestPresenterFactory(module, apiClientProvider, contextProvider);
  }

  public static RequestPresenter provideInstance(AppModule2 instance, Provider<ApiClient> apiClientProvider, Provider<BaseContext> contextProvider) {
    // Both providers are resolved on every call, API client first; the presenter is not cached, so
    // each get() leads to a new module call.
    return proxyProvideRequestPresenter(instance, apiClientProvider.get(), contextProvider.get());
  }

  /** Calls {@link AppModule2#provideRequestPresenter(ApiClient, BaseContext)} and rejects a null result. */
  public static RequestPresenter proxyProvideRequestPresenter(AppModule2 module, ApiClient apiClient, BaseContext context) {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideRequestPresenter(apiClient, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
