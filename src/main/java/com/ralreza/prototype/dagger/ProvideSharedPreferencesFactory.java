/*
 * Supplies an ImageConfig from AppModule2.provideSharedPreferences, which takes no dependencies,
 * so the factory holds only the module. get() calls provideInstance, which calls
 * proxyProvideSharedPreferences, where a null result is rejected.
 */
package com.ralreza.prototype.dagger;

import lib.image.loader.core.ImageConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedPreferencesFactory implements Factory<ImageConfig> {
  private final AppModule2 module;

  public ProvideSharedPreferencesFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ImageConfig get() {
    return provideInstance(module);
  }

  public static ProvideSharedPreferencesFactory create(AppModule2 module) {
    return new ProvideSharedPreferencesFactory(module);
  }

  public static ImageConfig provideInstance(AppModule2 instance) {
    // There are no providers to resolve; each call runs the module method again and caches
    // nothing.
    return proxyProvideSharedPreferences(instance);
  }

  /** Calls {@link AppModule2#provideSharedPreferences()} and rejects a null result. */
  public static ImageConfig proxyProvideSharedPreferences(AppModule2 module) {
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
