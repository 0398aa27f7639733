/*
 * Supplies the Android Context returned by the module's provideContext method, throwing
 * NullPointerException if it is null. The module is the only input, so no providers are held.
 */
package com.ralreza.prototype.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesContextFactory implements Factory<Context> {
  private final AppModule2 module;

  public ProvidesContextFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ProvidesContextFactory create(AppModule2 module) {
    return new ProvidesContextFactory(module);
  }

  public static Context provideContext(AppModule2 module) {
    return provideNonNullContext(module);
  }

  /**
   * No Context is stored here; each get() asks the module again.
   */
  public static Context provideNonNullContext(AppModule2 module) {
    Context value = module.provideContext();
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
