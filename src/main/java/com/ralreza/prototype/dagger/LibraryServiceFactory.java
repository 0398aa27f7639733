/*
 * Supplies the ActivityStack by calling AppModule2.provideLibraryBase, which takes no arguments.
 * get() goes through provideInstance to proxyProvideService, which throws a NullPointerException
 * if the module returns null.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.ActivityStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryServiceFactory implements Factory<ActivityStack> {
  private final AppModule2 module;

  public LibraryServiceFactory(AppModule2 module) {
    this.module = module;
  }

  public static LibraryServiceFactory create(AppModule2 module) {
    return new LibraryServiceFactory(module);
  }

  public static ActivityStack provideInstance(AppModule2 module) {
    return proxyProvideService(module);
  }

  @Override
  public ActivityStack get() {
    return provideInstance(module);
  }

  /**
   * With no inputs, each call depends only on what provideLibraryBase returns.
   */
  public static ActivityStack proxyProvideService(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideLibraryBase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
