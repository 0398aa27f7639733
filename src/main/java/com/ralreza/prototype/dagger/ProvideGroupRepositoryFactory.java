/*
 * Builds a GroupRepository per get(). The four providers are asked for an ApiClient, BaseContext,
 * AccountProvider and ActionListener, which go to the module's provideGroupLoader method, and a
 * null result raises NullPointerException. No result is stored, so repeated get() calls each
 * invoke the module. The static create, provideWithProviders and provideNonNull methods let a
 * caller reach the same steps through the factory, through providers, or with values in hand.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.repository.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGroupRepositoryFactory implements Factory<GroupRepository> {
  private final AppModule2 module;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<BaseContext> baseContextProvider;
  private final Provider<AccountProvider> accountProviderProvider;
  private final Provider<ActionListener> actionListenerProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public ProvideGroupRepositoryFactory(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<AccountProvider> accountProviderProvider, Provider<ActionListener> actionListenerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseContextProvider = baseContextProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.actionListenerProvider = actionListenerProvider;
  }

  @Override
  public GroupRepository get() {
    return provideWithProviders(module, apiClientProvider, baseContextProvider, accountProviderProvider, actionListenerProvider);
  }

  public static ProvideGroupRepositoryFactory create(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<AccountProvider> accountProviderProvider, Provider<ActionListener> actionListenerProvider) {
    return new ProvideGroupRepositoryFactory(module, apiClientProvider, baseContextProvider, accountProviderProvider, actionListenerProvider);
  }

  public static GroupRepository provideWithProviders(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<AccountProvider> accountProviderProvider, Provider<ActionListener> actionListenerProvider) {
    // Arguments resolve in order, ApiClient first and ActionListener last. If one provider throws,
    // the later ones are not called and the module is not reached.
    return provideNonNull(module, apiClientProvider.get(), baseContextProvider.get(), accountProviderProvider.get(), actionListenerProvider.get());
  }

  public static GroupRepository provideNonNull(AppModule2 module, ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
    GroupRepository value = module.provideGroupLoader(apiClient, baseContext, accountProvider, actionListener);
    // Checking here makes a null from the module surface at construction time with this message,
    // rather than later at the point of use.
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
