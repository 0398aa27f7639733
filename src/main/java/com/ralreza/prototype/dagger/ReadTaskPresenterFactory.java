/*
 * Produces the same readdetail Presenter type as the read-detail factory, but through the module's
 * separate provideReadTaskPresenter method, using an ApiClient and a BaseContext. get() resolves
 * both providers through proxyProvideReadTaskPresenter and then calls provideReadTaskPresenter,
 * which throws on null. No instance is cached.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.readdetail.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadTaskPresenterFactory implements Factory<Presenter> {

  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<BaseContext> baseProvider;

  public ReadTaskPresenterFactory(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
  }

  public static ReadTaskPresenterFactory create(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    return new ReadTaskPresenterFactory(module, dataProvider, baseProvider);
  }

  public static Presenter proxyProvideReadTaskPresenter(
      AppModule2 instance,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    // Arguments are evaluated left to right, so the API client provider is asked first, then the
    // context provider.
    return provideReadTaskPresenter(instance, dataProvider.get(), baseProvider.get());
  }

  public static Presenter provideReadTaskPresenter(
      AppModule2 instance, ApiClient data, BaseContext base) {
    Presenter readTaskPresenter = instance.provideReadTaskPresenter(data, base);
    // A null from provideReadTaskPresenter fails here with a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(readTaskPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return readTaskPresenter;
  }

  @Override
  public Presenter get() {
    return proxyProvideReadTaskPresenter(module, dataProvider, baseProvider);
  }
}
