/*
 * Supplies a PushManager taken from the module's provideCacheManager, which needs no other
 * dependencies. get() calls provideService, which goes on to provideServiceChecked. That method
 * throws a NullPointerException with a fixed message if the module returns null. Nothing is cached
 * here, so every get() calls the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.push.PushManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<PushManager> {

  private final AppModule2 module;

  public ProvideServiceFactory(AppModule2 module) {
    this.module = module;
  }

  public static ProvideServiceFactory create(AppModule2 module) {
    return new ProvideServiceFactory(module);
  }

  public static PushManager provideService(AppModule2 instance) {
    return provideServiceChecked(instance);
  }

  public static PushManager provideServiceChecked(AppModule2 instance) {
    PushManager service = instance.provideCacheManager();
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override
  public PushManager get() {
    return provideService(module);
  }
}
