/*
 * Produces an AppRouter for injection. get() resolves an ImageConfig from its provider, passes it
 * to the module's provideSettings method, and rejects a null result. The static helpers let
 * callers skip the factory object, using either a provider or an ImageConfig already in hand.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AppRouter;

import shared.kit.media.image.ImageConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAppRouterFactory implements Factory<AppRouter> {
  private final AppModule2 module;
  private final Provider<ImageConfig> imageConfigProvider;

  public ProvideAppRouterFactory(AppModule2 module, Provider<ImageConfig> imageConfigProvider) {
    this.module = module;
    this.imageConfigProvider = imageConfigProvider;
  }

  @Override
  public AppRouter get() {
    return provideWithProvider(module, imageConfigProvider);
  }

  public static ProvideAppRouterFactory create(AppModule2 module, Provider<ImageConfig> imageConfigProvider) {
    return new ProvideAppRouterFactory(module, imageConfigProvider);
  }

  public static AppRouter provideWithProvider(AppModule2 module, Provider<ImageConfig> imageConfigProvider) {
    // The ImageConfig is resolved anew on every call, so whether the same instance comes back
    // depends on that provider.
    return provideNonNull(module, imageConfigProvider.get());
  }

  public static AppRouter provideNonNull(AppModule2 module, ImageConfig imageConfig) {
    AppRouter value = module.provideSettings(imageConfig);
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
