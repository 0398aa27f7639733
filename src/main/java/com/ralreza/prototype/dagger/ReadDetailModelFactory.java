/*
 * Produces a RegisterPresenter from an ApiClient, a BaseContext, an AccountProvider and an
 * ActionListener by passing them to the module's provideRepositoryS method. get() passes the
 * stored module and providers to proxyProvideReadDetailModel, which resolves each provider once
 * and calls provideReadDetailModel, where a null result is rejected. No value is kept between
 * calls, so each get() asks the module for a new one.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.mvp.presenter.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadDetailModelFactory implements Factory<RegisterPresenter> {

  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<BaseContext> baseProvider;

  /**
   * Holds the AccountProvider source; it reaches the module as the parameter named cache.
   */
  private final Provider<AccountProvider> cacheProvider;

  /**
   * Holds the ActionListener source; it reaches the module as the parameter named repository.
   */
  private final Provider<ActionListener> repositoryProvider;

  public ReadDetailModelFactory(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider,
      Provider<AccountProvider> cacheProvider,
      Provider<ActionListener> repositoryProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReadDetailModelFactory create(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider,
      Provider<AccountProvider> cacheProvider,
      Provider<ActionListener> repositoryProvider) {
    return new ReadDetailModelFactory(
        module, dataProvider, baseProvider, cacheProvider, repositoryProvider);
  }

  public static RegisterPresenter proxyProvideReadDetailModel(
      AppModule2 instance,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider,
      Provider<AccountProvider> cacheProvider,
      Provider<ActionListener> repositoryProvider) {
    // Providers are resolved left to right in this order: API client, context, account, listener.
    // An exception from any of them skips the remaining lookups and the module call.
    return provideReadDetailModel(
        instance,
        dataProvider.get(),
        baseProvider.get(),
        cacheProvider.get(),
        repositoryProvider.get());
  }

  public static RegisterPresenter provideReadDetailModel(
      AppModule2 instance,
      ApiClient data,
      BaseContext base,
      AccountProvider cache,
      ActionListener repository) {
    RegisterPresenter readDetailModel = instance.provideRepositoryS(data, base, cache, repository);
    // A null from provideRepositoryS throws a NullPointerException with this message here, before
    // it can be injected anywhere.
    Preconditions.checkNotNull(readDetailModel, "Cannot return null from a non-@Nullable @Provides method");
    return readDetailModel;
  }

  @Override
  public RegisterPresenter get() {
    // Each call resolves all four providers again, so whether the inputs are shared between
    // results depends on those providers' scopes.
    return proxyProvideReadDetailModel(
        module, dataProvider, baseProvider, cacheProvider, repositoryProvider);
  }
}
