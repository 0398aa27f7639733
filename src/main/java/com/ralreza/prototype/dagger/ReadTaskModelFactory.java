/*
 * Produces a ResetPwdPresenter from an ApiClient and a BaseContext through the module's
 * provideRepositoryT method. get() hands the module and providers to proxyProvideReadTaskModel,
 * which resolves both providers and calls provideReadTaskModel, where a null result is rejected.
 * Nothing is stored, so each get() builds anew.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.mvp.presenter.ResetPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadTaskModelFactory implements Factory<ResetPwdPresenter> {

  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<BaseContext> baseProvider;

  public ReadTaskModelFactory(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
  }

  public static ReadTaskModelFactory create(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    return new ReadTaskModelFactory(module, dataProvider, baseProvider);
  }

  public static ResetPwdPresenter proxyProvideReadTaskModel(
      AppModule2 instance, Provider<ApiClient> dataProvider, Provider<BaseContext> baseProvider) {
    // The API client is looked up before the context, left to right; if the first lookup throws,
    // the second never runs.
    return provideReadTaskModel(instance, dataProvider.get(), baseProvider.get());
  }

  public static ResetPwdPresenter provideReadTaskModel(
      AppModule2 instance, ApiClient data, BaseContext base) {
    ResetPwdPresenter readTaskModel = instance.provideRepositoryT(data, base);
    // A null from provideRepositoryT is turned into a NullPointerException with this message.
    Preconditions.checkNotNull(readTaskModel, "Cannot return null from a non-@Nullable @Provides method");
    return readTaskModel;
  }

  @Override
  public ResetPwdPresenter get() {
    return proxyProvideReadTaskModel(module, dataProvider, baseProvider);
  }
}
