/*
 * Builds an HBPresenter through AppModule2 each time get() is called. provideInstance draws an
 * ApiClient, an AccountProvider and a BaseContext from the stored providers. proxyProvide hands
 * them to the module's provideRepositoryM and throws if that returns null. No instance is kept, so
 * every get() queries the providers and the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.hongbao.presenter.HBPresenter;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HBProvidesFactory implements Factory<HBPresenter> {
  private final AppModule2 module;

  private final Provider<ApiClient> dataSourceProvider;

  /**
   * Supplies the AccountProvider, the second argument to provideRepositoryM.
   */
  private final Provider<AccountProvider> basePresenterProvider;

  /**
   * Supplies the BaseContext, the last argument here; GroupProvidesFactory passes BaseContext
   * before AccountProvider instead.
   */
  private final Provider<BaseContext> contextProvider;

  public HBProvidesFactory(
      AppModule2 module,
      Provider<ApiClient> dataSourceProvider,
      Provider<AccountProvider> basePresenterProvider,
      Provider<BaseContext> contextProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HBPresenter get() {
    return provideInstance(module, dataSourceProvider, basePresenterProvider, contextProvider);
  }

  public static HBProvidesFactory create(
      AppModule2 module,
      Provider<ApiClient> dataSourceProvider,
      Provider<AccountProvider> basePresenterProvider,
      Provider<BaseContext> contextProvider) {
    return new HBProvidesFactory(module, dataSourceProvider, basePresenterProvider, contextProvider);
  }

  public static HBPresenter provideInstance(
      AppModule2 module,
      Provider<ApiClient> dataSourceProvider,
      Provider<AccountProvider> basePresenterProvider,
      Provider<BaseContext> contextProvider) {
    // Values are fetched in the order proxyProvide expects them: ApiClient, then AccountProvider,
    // then BaseContext.
    return proxyProvide(module,
        dataSourceProvider.get(),
        basePresenterProvider.get(),
        contextProvider.get());
  }

  public static HBPresenter proxyProvide(
      AppModule2 instance, ApiClient apiClient,
      AccountProvider basePresenter,
      BaseContext baseContext) {
    // A null result from provideRepositoryM raises an exception carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRepositoryM(apiClient, basePresenter, baseContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
