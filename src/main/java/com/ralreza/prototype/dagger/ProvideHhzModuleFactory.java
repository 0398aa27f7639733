/*
 * Builds the ModuleContract by calling AppModule.provideHhzModule with the current
 * AccountProvider; get() passes through provideInstance to proxyProvideHhzModule, which rejects a
 * null result.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ModuleContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHhzModuleFactory implements Factory<ModuleContract> {
  /**
   * AppModule instance holding the Application that the built HhzModule receives.
   */
  private final AppModule module;
  private final Provider<AccountProvider> accountProvider;

  public ProvideHhzModuleFactory(AppModule module, Provider<AccountProvider> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public ModuleContract get() {
    return provideInstance(module, accountProvider);
  }

  public static ProvideHhzModuleFactory create(AppModule module, Provider<AccountProvider> accountProvider) {
    return new ProvideHhzModuleFactory(module, accountProvider);
  }

  public static ModuleContract provideInstance(AppModule instance, Provider<AccountProvider> accountProvider) {
    // The account provider is resolved on every call, so the base URL is chosen again from
    // whatever app config it holds at that moment; this class keeps no instance between calls.
    return proxyProvideHhzModule(instance, accountProvider.get());
  }

  /** Calls {@link AppModule#provideHhzModule(AccountProvider)} and rejects a null result. */
  public static ModuleContract proxyProvideHhzModule(AppModule module, AccountProvider accountProvider) {
    return Preconditions.checkNotNull(module.provideHhzModule(accountProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
