/*
 * Provides the AppLifecycle object by calling AppModule2.provideNotifier with a device id
 * provider, an account provider and an ImageConfig. get() routes through provideInstance, which
 * resolves the three providers, to proxyProvideNotifier, which rejects null. No result is cached
 * here.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppLifecycle;
import com.ralreza.prototype.base.DeviceIdProvider;

import lib.image.loader.core.ImageConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNotifierFactory implements Factory<AppLifecycle> {
  private final AppModule2 module;
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<AccountProvider> accountProvider;
  /**
   * Supplies the ImageConfig given to the module as its third argument.
   */
  private final Provider<ImageConfig> configProvider;

  public ProvideNotifierFactory(
      AppModule2 module,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AccountProvider> accountProvider,
      Provider<ImageConfig> configProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
    this.accountProvider = accountProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AppLifecycle get() {
    return provideInstance(module, deviceIdProvider, accountProvider, configProvider);
  }

  /**
   * Equivalent to the constructor with the same four arguments.
   */
  public static ProvideNotifierFactory create(
      AppModule2 module,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AccountProvider> accountProvider,
      Provider<ImageConfig> configProvider) {
    return new ProvideNotifierFactory(module, deviceIdProvider, accountProvider, configProvider);
  }

  public static AppLifecycle provideInstance(
      AppModule2 instance,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AccountProvider> accountProvider,
      Provider<ImageConfig> configProvider) {
    // Each call reads the device id, account and config providers once, in that order, before the
    // module runs.
    return proxyProvideNotifier(instance, deviceIdProvider.get(), accountProvider.get(), configProvider.get());
  }

  /** Calls {@link AppModule2#provideNotifier(DeviceIdProvider, AccountProvider, ImageConfig)} and rejects a null result. */
  public static AppLifecycle proxyProvideNotifier(
      AppModule2 module, DeviceIdProvider deviceIdProvider, AccountProvider accountProvider, ImageConfig configProvider) {
    // The unwrapped values go straight to provideNotifier; a null return raises
    // NullPointerException with the message shown instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideNotifier(deviceIdProvider, accountProvider, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
