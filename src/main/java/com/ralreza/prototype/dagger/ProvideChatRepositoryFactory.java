/*
 * Creates a ChatRepository on each get() by pulling an ApiClient, BaseContext, AccountProvider and
 * ActionListener from their providers and passing them to the module's provideGroupCache method.
 * The result must be non-null or a NullPointerException is thrown. Nothing is cached in this
 * class, so each get() calls the module again. The static methods perform the same construction
 * with providers or with resolved values, without creating a factory.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final AppModule2 module;
  /**
   * Providers are stored instead of values, so each dependency is resolved only when get() runs
   * and not when the factory is created.
   */
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<BaseContext> baseContextProvider;
  private final Provider<AccountProvider> accountProviderProvider;
  private final Provider<ActionListener> actionListenerProvider;

  public ProvideChatRepositoryFactory(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<AccountProvider> accountProviderProvider, Provider<ActionListener> actionListenerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseContextProvider = baseContextProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.actionListenerProvider = actionListenerProvider;
  }

  @Override
  public ChatRepository get() {
    return provideWithProviders(module, apiClientProvider, baseContextProvider, accountProviderProvider, actionListenerProvider);
  }

  public static ProvideChatRepositoryFactory create(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<AccountProvider> accountProviderProvider, Provider<ActionListener> actionListenerProvider) {
    return new ProvideChatRepositoryFactory(module, apiClientProvider, baseContextProvider, accountProviderProvider, actionListenerProvider);
  }

  public static ChatRepository provideWithProviders(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<AccountProvider> accountProviderProvider, Provider<ActionListener> actionListenerProvider) {
    // Java evaluates these arguments left to right, so the ApiClient is resolved first and the
    // ActionListener last. An exception from any provider stops the chain before the module is
    // called.
    return provideNonNull(module, apiClientProvider.get(), baseContextProvider.get(), accountProviderProvider.get(), actionListenerProvider.get());
  }

  public static ChatRepository provideNonNull(AppModule2 module, ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
    ChatRepository value = module.provideGroupCache(apiClient, baseContext, accountProvider, actionListener);
    // Throws NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
