/*
 * Supplies a Navigator to the dependency graph by taking an AccountProvider, an ActivityStack and
 * an ActionListener from their providers and passing them to the module's provideTaskRunner
 * method. get() hands the stored module and providers to proxyProvideBaseService, which resolves
 * each provider and passes the values on to provideBaseService, where the module's result is
 * checked for null. Nothing is cached here, so each get() call asks the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseServiceFactory implements Factory<Navigator> {

  private final AppModule2 module;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<ActivityStack> activityStackProvider;

  private final Provider<ActionListener> actionListenerProvider;

  public BaseServiceFactory(
      AppModule2 module,
      Provider<AccountProvider> accountProvider,
      Provider<ActivityStack> activityStackProvider,
      Provider<ActionListener> actionListenerProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.activityStackProvider = activityStackProvider;
    this.actionListenerProvider = actionListenerProvider;
  }

  public static BaseServiceFactory create(
      AppModule2 module,
      Provider<AccountProvider> accountProvider,
      Provider<ActivityStack> activityStackProvider,
      Provider<ActionListener> actionListenerProvider) {
    return new BaseServiceFactory(module, accountProvider, activityStackProvider, actionListenerProvider);
  }

  public static Navigator proxyProvideBaseService(
      AppModule2 instance,
      Provider<AccountProvider> accountProvider,
      Provider<ActivityStack> activityStackProvider,
      Provider<ActionListener> actionListenerProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order account,
    // activity stack, action listener; if one of them throws, the later ones are never asked.
    return provideBaseService(
        instance, accountProvider.get(), activityStackProvider.get(), actionListenerProvider.get());
  }

  public static Navigator provideBaseService(
      AppModule2 instance,
      AccountProvider account,
      ActivityStack activityStack,
      ActionListener actionListener) {
    Navigator baseService = instance.provideTaskRunner(account, activityStack, actionListener);
    // A null from the module throws a NullPointerException with this message at once, instead of
    // letting null reach the classes that receive the Navigator.
    Preconditions.checkNotNull(baseService, "Cannot return null from a non-@Nullable @Provides method");
    return baseService;
  }

  @Override
  public Navigator get() {
    // Each call resolves the three providers again, so whether the same dependency objects come
    // back depends on how those providers are scoped.
    return proxyProvideBaseService(module, accountProvider, activityStackProvider, actionListenerProvider);
  }
}
