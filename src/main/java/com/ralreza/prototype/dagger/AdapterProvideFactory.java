/*
 * Builds a DataBinder by passing an ApiClient and an ImageLoader to AppModule2.provideDataBinder.
 * get() goes through proxyProvide, which pulls both providers, and then through provide, which
 * calls the module and rejects a null result. No instance is kept, so each get() runs the module
 * method again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.api.binder.DataBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import lib.media.image.loader.ImageLoader;

import javax.inject.Provider;

public final class AdapterProvideFactory implements Factory<DataBinder> {
  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<ImageLoader> adapterProvider;

  public AdapterProvideFactory(AppModule2 module, Provider<ApiClient> dataProvider,
      Provider<ImageLoader> adapterProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
  }

  public static AdapterProvideFactory create(AppModule2 module, Provider<ApiClient> dataProvider,
      Provider<ImageLoader> adapterProvider) {
    return new AdapterProvideFactory(module, dataProvider, adapterProvider);
  }

  /**
   * Each provider's get() runs once per call, in the order the module method takes its arguments:
   * ApiClient first, then ImageLoader.
   */
  public static DataBinder proxyProvide(AppModule2 instance, Provider<ApiClient> dataProvider,
      Provider<ImageLoader> adapterProvider) {
    return provide(instance, dataProvider.get(), adapterProvider.get());
  }

  public static DataBinder provide(AppModule2 module, ApiClient dataSource, ImageLoader adapter) {
      final DataBinder dataBinder = module.provideDataBinder(dataSource, adapter);
      // If the module returns null, this throws NullPointerException with the given message
      // instead of passing null on.
      Preconditions.checkNotNull(dataBinder, "Cannot return null from a non-@Nullable @Provides method");
    return (DataBinder)dataBinder;
  }

  @Override
  public DataBinder get() {
    return proxyProvide(module, dataProvider, adapterProvider);
  }
}
