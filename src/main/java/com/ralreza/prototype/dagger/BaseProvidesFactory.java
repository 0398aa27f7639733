/*
 * Supplies the BaseContext binding from AppModule2: get() calls the static provideInstance, which
 * calls proxyProvide, which asks the module's provideBaseHelper and turns a null result into an
 * exception.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseProvidesFactory implements Factory<BaseContext> {
  private final AppModule2 module;

  public BaseProvidesFactory(AppModule2 module) {
    this.module = module;
  }

  public static BaseProvidesFactory create(AppModule2 module) {
    return new BaseProvidesFactory(module);
  }

  public static BaseContext provideInstance(AppModule2 module) {
    return proxyProvide(module);
  }

  public static BaseContext proxyProvide(AppModule2 instance) {
    // A null from provideBaseHelper makes checkNotNull throw with this message instead of passing
    // null on.
    return Preconditions.checkNotNull(instance.provideBaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseContext get() {
    return provideInstance(module);
  }
}
