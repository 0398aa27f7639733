/*
 * Exposes the module's HLDatabase as a binding. get() calls provideDatabase on the module and
 * rejects a null with NullPointerException. The instance is not kept here, so each call goes back
 * to the module.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.data.dao.HLDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDatabaseFactory implements Factory<HLDatabase> {
  private final AppModule2 module;

  public ProvidesDatabaseFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public HLDatabase get() {
    return provideDatabase(module);
  }

  public static ProvidesDatabaseFactory create(AppModule2 module) {
    return new ProvidesDatabaseFactory(module);
  }

  /**
   * Static form for callers that have the module but no factory.
   */
  public static HLDatabase provideDatabase(AppModule2 module) {
    return provideNonNullDatabase(module);
  }

  public static HLDatabase provideNonNullDatabase(AppModule2 module) {
    HLDatabase value = module.provideDatabase();
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
