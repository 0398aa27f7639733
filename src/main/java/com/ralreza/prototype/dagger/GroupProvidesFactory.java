/*
 * Builds a GroupPresenter through AppModule2 each time get() is called. The factory keeps the
 * module and three providers. provideInstance pulls one ApiClient, one BaseContext and one
 * AccountProvider from those providers, and proxyProvide passes them to the module's
 * provideService, rejecting a null result. Nothing is cached, so every get() queries all three
 * providers and the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.group.GroupPresenter;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupProvidesFactory implements Factory<GroupPresenter> {
  private final AppModule2 module;

  private final Provider<ApiClient> dataSourceProvider;

  private final Provider<BaseContext> baseProvider;

  /**
   * Yields the AccountProvider, which is passed third to provideService.
   */
  private final Provider<AccountProvider> contextProvider;

  public GroupProvidesFactory(
      AppModule2 module,
      Provider<ApiClient> dataSourceProvider,
      Provider<BaseContext> baseProvider,
      Provider<AccountProvider> contextProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.baseProvider = baseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupPresenter get() {
    return provideInstance(module, dataSourceProvider, baseProvider, contextProvider);
  }

  public static GroupProvidesFactory create(
      AppModule2 module,
      Provider<ApiClient> dataSourceProvider,
      Provider<BaseContext> baseProvider,
      Provider<AccountProvider> contextProvider) {
    return new GroupProvidesFactory(module, dataSourceProvider, baseProvider, contextProvider);
  }

  public static GroupPresenter provideInstance(
      AppModule2 module,
      Provider<ApiClient> dataSourceProvider,
      Provider<BaseContext> baseProvider,
      Provider<AccountProvider> contextProvider) {
    // The providers are read in the order ApiClient, BaseContext, AccountProvider, which matches
    // the parameter order of proxyProvide and provideService.
    return proxyProvide(module,
        dataSourceProvider.get(),
        baseProvider.get(),
        contextProvider.get());
  }

  public static GroupPresenter proxyProvide(
      AppModule2 instance,
      ApiClient apiClient,
      BaseContext baseContext,
      AccountProvider accountProvider) {
    // If provideService returns null, checkNotNull throws with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideService(apiClient, baseContext, accountProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
