/*
 * Supplies the Utils binding from AppModule2. get() goes through provideInstance to proxyProvide,
 * which calls the module's provideUtilsHelper each time and throws on a null result, since nothing
 * is cached here.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsProvidesFactory implements Factory<Utils> {
  private final AppModule2 module;

  public UtilsProvidesFactory(AppModule2 module) {
    this.module = module;
  }

  public static UtilsProvidesFactory create(AppModule2 module) {
    return new UtilsProvidesFactory(module);
  }

  public static Utils provideInstance(AppModule2 module) {
    return proxyProvide(module);
  }

  public static Utils proxyProvide(AppModule2 instance) {
    // checkNotNull throws with this message if provideUtilsHelper returns null.
    return Preconditions.checkNotNull(instance.provideUtilsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Utils get() {
    return provideInstance(module);
  }
}
