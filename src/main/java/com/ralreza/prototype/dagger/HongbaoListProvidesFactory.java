/*
 * Produces a HongBaoListPresenter from AppModule2. get() passes the stored module and both
 * providers to provideInstance, which reads an ApiClient and a BaseContext. proxyProvide then
 * calls the module's provideHongbaoListPresenter with them and rejects null. No result is cached,
 * so each get() asks the providers and the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.hongbaolist.HongbaoListScreen;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HongbaoListProvidesFactory implements Factory<HongbaoListScreen.HongBaoListPresenter> {
  private final AppModule2 module;
  private final Provider<ApiClient> dataSourceProvider;
  private final Provider<BaseContext> baseProvider;

  public HongbaoListProvidesFactory(AppModule2 module, Provider<ApiClient> dataSourceProvider, Provider<BaseContext> baseProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.baseProvider = baseProvider;
  }

  public static HongbaoListProvidesFactory create(AppModule2 module, Provider<ApiClient> dataSourceProvider, Provider<BaseContext> baseProvider) {
    return new HongbaoListProvidesFactory(module, dataSourceProvider, baseProvider);
  }

  public static HongbaoListScreen.HongBaoListPresenter provideInstance(AppModule2 module, Provider<ApiClient> dataSourceProvider, Provider<BaseContext> baseProvider) {
    // The ApiClient is obtained first and the BaseContext second, matching the parameter order of
    // provideHongbaoListPresenter.
    return proxyProvide(module, dataSourceProvider.get(), baseProvider.get());
  }

  public static HongbaoListScreen.HongBaoListPresenter proxyProvide(AppModule2 instance, ApiClient apiClient, BaseContext baseContext) {
    // A null presenter from the module makes checkNotNull throw with this message rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideHongbaoListPresenter(apiClient, baseContext), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HongbaoListScreen.HongBaoListPresenter get() {
    return provideInstance(module, dataSourceProvider, baseProvider);
  }
}
