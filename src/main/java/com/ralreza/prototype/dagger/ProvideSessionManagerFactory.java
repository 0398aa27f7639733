/*
 * Supplies a PreferenceStore by calling AppModule2.provideSessionManager with an account provider,
 * app router, action listener and navigator. get() passes through the static provideInstance,
 * which resolves all four providers, to proxyProvideSessionManager, which rejects a null store.
 * Nothing is kept between calls, so each get() reaches the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.store.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionManagerFactory implements Factory<PreferenceStore> {
  private final AppModule2 module;
  private final Provider<AccountProvider> accountProvider;
  private final Provider<AppRouter> appRouterProvider;
  /**
   * Provides the ActionListener passed to the module as its observer, third in argument order.
   */
  private final Provider<ActionListener> observerProvider;
  private final Provider<Navigator> navigatorProvider;

  public ProvideSessionManagerFactory(
      AppModule2 module,
      Provider<AccountProvider> accountProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActionListener> observerProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.appRouterProvider = appRouterProvider;
    this.observerProvider = observerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideInstance(module, accountProvider, appRouterProvider, observerProvider, navigatorProvider);
  }

  /**
   * Static form of the constructor; the four providers must be given in the same order.
   */
  public static ProvideSessionManagerFactory create(
      AppModule2 module,
      Provider<AccountProvider> accountProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActionListener> observerProvider,
      Provider<Navigator> navigatorProvider) {
    return new ProvideSessionManagerFactory(
        module, accountProvider, appRouterProvider, observerProvider, navigatorProvider);
  }

  public static PreferenceStore provideInstance(
      AppModule2 instance,
      Provider<AccountProvider> accountProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActionListener> observerProvider,
      Provider<Navigator> navigatorProvider) {
    // Providers are read once each, in the order account, router, observer, navigator; an unscoped
    // provider hands a fresh value to every new store.
    return proxyProvideSessionManager(
        instance, accountProvider.get(), appRouterProvider.get(), observerProvider.get(), navigatorProvider.get());
  }

  /** Calls {@link AppModule2#provideSessionManager(AccountProvider, AppRouter, ActionListener, Navigator)} and rejects a null result. */
  public static PreferenceStore proxyProvideSessionManager(AppModule2 module, AccountProvider account, AppRouter router, ActionListener observer, Navigator navigator) {
    // A null return from the module throws NullPointerException with this message, so callers get
    // a store or an exception, never null.
    return Preconditions.checkNotNull(module.provideSessionManager(account, router, observer, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
