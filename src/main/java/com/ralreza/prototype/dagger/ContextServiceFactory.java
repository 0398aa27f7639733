/*
 * Supplies AgreementManager instances by passing a Context and an AccountProvider to
 * AppModule2.provideManager. get() delegates to provideInstance, which pulls both dependencies
 * from their providers and hands them to proxyProvideService, which turns a null result into an
 * exception.
 */
package com.ralreza.prototype.dagger;

import android.content.Context;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.local.AgreementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<AgreementManager> {
  private final AppModule2 module;

  /**
   * Kept as a provider rather than a value so a new Context is requested on each get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountProvider> accountProviderProvider;

  public ContextServiceFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<AccountProvider> accountProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProviderProvider = accountProviderProvider;
  }

  public static ContextServiceFactory create(
          AppModule2 module,
          Provider<Context> contextProvider,
          Provider<AccountProvider> accountProviderProvider) {
    return new ContextServiceFactory(module, contextProvider, accountProviderProvider);
  }

  /**
   * Static so callers holding providers can build an AgreementManager without creating a factory
   * instance.
   */
  public static AgreementManager provideInstance(AppModule2 module,
                                                 Provider<Context> contextProvider,
                                                 Provider<AccountProvider> accountProviderProvider) {
    // Context is resolved before AccountProvider, matching provideManager's parameter order; both
    // providers are asked again on each call, so nothing is cached here.
    return proxyProvideService(module, contextProvider.get(), accountProviderProvider.get());
  }

  @Override
  public AgreementManager get() {
    return provideInstance(module, contextProvider, accountProviderProvider);
  }

  /**
   * If provideManager returns null, Preconditions.checkNotNull throws a NullPointerException
   * carrying the message below.
   */
  public static AgreementManager proxyProvideService(AppModule2 instance, Context context,
                                                    AccountProvider accountProvider) {
    return Preconditions.checkNotNull(
        instance.provideManager(context, accountProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
