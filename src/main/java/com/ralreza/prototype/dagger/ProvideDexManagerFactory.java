/*
 * Supplies a DexManager by calling the module's provideAppState method and throwing
 * NullPointerException if it returns null. Only the module is needed, so no providers are held.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.DexManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDexManagerFactory implements Factory<DexManager> {
  private final AppModule2 module;

  public ProvideDexManagerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public DexManager get() {
    return provideDexManager(module);
  }

  public static ProvideDexManagerFactory create(AppModule2 module) {
    return new ProvideDexManagerFactory(module);
  }

  /**
   * Callers holding just the module can use either static method without building a factory.
   */
  public static DexManager provideDexManager(AppModule2 module) {
    return provideNonNullDexManager(module);
  }

  public static DexManager provideNonNullDexManager(AppModule2 module) {
    DexManager value = module.provideAppState();
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
