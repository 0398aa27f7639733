/*
 * Supplies DeviceIdProvider instances by calling AppModule2.provideStore with an ImageConfig
 * resolved at request time. get() calls provideInstance, which pulls the ImageConfig from its
 * provider, and proxyProvideService then checks the module's result for null.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.DeviceIdProvider;

import lib.image.loader.core.ImageConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  private final AppModule2 module;

  private final Provider<ImageConfig> provider;

  public DeviceIdProviderFactory(
      AppModule2 module,
      Provider<ImageConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DeviceIdProviderFactory create(
          AppModule2 module,
          Provider<ImageConfig> provider) {
    return new DeviceIdProviderFactory(module, provider);
  }

  /**
   * The ImageConfig provider is called on every call, so this factory keeps no instance of its
   * own.
   */
  public static DeviceIdProvider provideInstance(AppModule2 module,
                                                 Provider<ImageConfig> provider) {
    return proxyProvideService(module, provider.get());
  }

  @Override
  public DeviceIdProvider get() {
    return provideInstance(module, provider);
  }

  /**
   * A null return from provideStore raises a NullPointerException with the message below instead
   * of reaching callers.
   */
  public static DeviceIdProvider proxyProvideService(AppModule2 instance, ImageConfig provider) {
    return Preconditions.checkNotNull(
        instance.provideStore(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
