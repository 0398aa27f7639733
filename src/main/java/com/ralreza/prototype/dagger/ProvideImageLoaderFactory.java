/*
 * Returns the ImageLoader that the module's provideDatabaseHelper method yields, rejecting null
 * with NullPointerException. The factory depends only on the module and resolves nothing else.
 */
package com.ralreza.prototype.dagger;

import shared.kit.media.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule2 module;

  public ProvideImageLoaderFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static ProvideImageLoaderFactory create(AppModule2 module) {
    return new ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(AppModule2 module) {
    return provideNonNullImageLoader(module);
  }

  /**
   * Nothing is stored here, so each call asks the module again.
   */
  public static ImageLoader provideNonNullImageLoader(AppModule2 module) {
    ImageLoader value = module.provideDatabaseHelper();
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
