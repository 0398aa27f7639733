/*
 * Supplies DataRepository instances by passing an ApiClient, a BaseContext, an AccountProvider and
 * an ActionListener to AppModule2.provideRepository. The constructor and create only store the
 * four providers; get() hands them to provideInstance, which resolves each one and calls
 * proxyProvideService, where a null repository is turned into an exception.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.remote.DataRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<DataRepository> {
  private final AppModule2 module;

  /**
   * Providers are stored instead of values, so dependencies are resolved only when a repository is
   * requested, once per get().
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<BaseContext> baseContextProvider;

  private final Provider<AccountProvider> accountProviderProvider;

  private final Provider<ActionListener> actionListenerProvider;

  public ServiceFactory(
      AppModule2 module,
      Provider<ApiClient> apiClientProvider,
      Provider<BaseContext> baseContextProvider,
      Provider<AccountProvider> accountProviderProvider,
      Provider<ActionListener> actionListenerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseContextProvider = baseContextProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.actionListenerProvider = actionListenerProvider;
  }

  /**
   * Static wrapper around the constructor; it resolves nothing.
   */
  public static ServiceFactory create(
          AppModule2 module,
          Provider<ApiClient> apiClientProvider,
          Provider<BaseContext> baseContextProvider,
          Provider<AccountProvider> accountProviderProvider,
          Provider<ActionListener> actionListenerProvider) {
    return new ServiceFactory(module, apiClientProvider, baseContextProvider, accountProviderProvider, actionListenerProvider);
  }

  /**
   * Calls each provider once, in parameter order, on every invocation, so this factory never
   * reuses an earlier repository itself.
   */
  public static DataRepository provideInstance(
          AppModule2 module,
          Provider<ApiClient> apiClientProvider,
          Provider<BaseContext> baseContextProvider,
          Provider<AccountProvider> accountProviderProvider,
          Provider<ActionListener> actionListenerProvider) {
    // Arguments are evaluated left to right; if one provider throws, the providers after it are
    // not called.
    return proxyProvideService(
        module, apiClientProvider.get(), baseContextProvider.get(), accountProviderProvider.get(), actionListenerProvider.get());
  }

  /**
   * Forwards the stored providers to provideInstance.
   */
  @Override
  public DataRepository get() {
    return provideInstance(module, apiClientProvider, baseContextProvider, accountProviderProvider, actionListenerProvider);
  }

  /**
   * The parameter order must match provideRepository's: ApiClient, BaseContext, AccountProvider,
   * ActionListener.
   */
  public static DataRepository proxyProvideService(
      AppModule2 instance,
      ApiClient apiClient,
      BaseContext baseContext,
      AccountProvider accountProvider,
      ActionListener actionListener) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideRepository returns null.
    return Preconditions.checkNotNull(
        instance.provideRepository(apiClient, baseContext, accountProvider, actionListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
