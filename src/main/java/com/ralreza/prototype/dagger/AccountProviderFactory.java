/*
 * Supplies AccountProvider instances by asking AppModule2.provideAccountProvider for one, passing
 * it an ImageLoader taken from a provider at request time. get() goes through provideInstance,
 * which resolves the ImageLoader, and then proxyProvideService, which rejects a null result.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AccountProvider;

import lib.image.loader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountProviderFactory implements Factory<AccountProvider> {
  private final AppModule2 module;

  private final Provider<ImageLoader> provider;

  public AccountProviderFactory(
      AppModule2 module,
      Provider<ImageLoader> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AccountProviderFactory create(
          AppModule2 module,
          Provider<ImageLoader> provider) {
    return new AccountProviderFactory(module, provider);
  }

  /**
   * Calls provider.get() on every call, so nothing is cached here; whether the same ImageLoader
   * comes back depends only on that provider.
   */
  public static AccountProvider provideInstance(AppModule2 module,
                                                Provider<ImageLoader> provider) {
    return proxyProvideService(module, provider.get());
  }

  @Override
  public AccountProvider get() {
    return provideInstance(module, provider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * method returns null, so callers never receive null.
   */
  public static AccountProvider proxyProvideService(AppModule2 instance, ImageLoader provider) {
    return Preconditions.checkNotNull(
        instance.provideAccountProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
