/*
 * Produces AccountPresenter instances by calling AppModule2.provideAccountPresenter. get()
 * forwards to the static provideInstance, which resolves the API client, account, context and
 * action listener from their providers and passes them to proxyProvideAccountPresenter, where a
 * null result is rejected. Nothing is cached, so each get() resolves the four providers and calls
 * the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.presenter.impl.AccountPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountPresenterFactory implements Factory<AccountPresenter> {
  /**
   * Module instance supplied at construction; its provideAccountPresenter method does the actual
   * building.
   */
  private final AppModule2 module;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<AccountProvider> accountProvider;
  private final Provider<BaseContext> contextProvider;
  private final Provider<ActionListener> actionListenerProvider;

  public ProvideAccountPresenterFactory(
          AppModule2 module,
          Provider<ApiClient> apiClientProvider,
          Provider<AccountProvider> accountProvider,
          Provider<BaseContext> contextProvider, Provider<ActionListener> actionListenerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.actionListenerProvider = actionListenerProvider;
  }

  /**
   * Delegates to the static path so instance and static callers build presenters the same way.
   */
  @Override
  public AccountPresenter get() {
    return provideInstance(module, apiClientProvider, accountProvider, contextProvider, actionListenerProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static ProvideAccountPresenterFactory create(
          AppModule2 module,
          Provider<ApiClient> apiClientProvider,
          Provider<AccountProvider> accountProvider,
          Provider<BaseContext> contextProvider, Provider<ActionListener> actionListenerProvider) {
    return new ProvideAccountPresenterFactory(module, apiClientProvider, accountProvider, contextProvider, actionListenerProvider);
  }

  public static AccountPresenter provideInstance(AppModule2 instance,
                                                 Provider<ApiClient> apiClientProvider,
                                                 Provider<AccountProvider> accountProvider,
                                                 Provider<BaseContext> contextProvider,
                                                 Provider<ActionListener> actionListenerProvider) {
    // Providers are read once each, in parameter order, on every call; with an unscoped provider
    // this means a new dependency per presenter.
    return proxyProvideAccountPresenter(instance, apiClientProvider.get(), accountProvider.get(),
            contextProvider.get(), actionListenerProvider.get());
  }

  /** Calls {@link AppModule2#provideAccountPresenter(ApiClient, AccountProvider, BaseContext, ActionListener)} and rejects a null result. */
  public static AccountPresenter proxyProvideAccountPresenter(AppModule2 module, ApiClient apiClient, AccountProvider account, BaseContext context, ActionListener listener) {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null, so a null presenter never reaches the caller.
    return Preconditions.checkNotNull(module.provideAccountPresenter(apiClient, account, context, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
