/*
 * Builds a readdetail Presenter from an ApiClient and a BaseContext through the module's
 * provideReadDetailPresenter method. get() goes through proxyProvideReadDetailPresenter, which
 * resolves both providers, to provideReadDetailPresenter, which throws if the module returns null.
 * Each get() builds a new value.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.readdetail.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadDetailPresenterFactory implements Factory<Presenter> {

  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<BaseContext> baseProvider;

  public ReadDetailPresenterFactory(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
  }

  public static ReadDetailPresenterFactory create(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider) {
    return new ReadDetailPresenterFactory(module, dataProvider, baseProvider);
  }

  public static Presenter proxyProvideReadDetailPresenter(
      AppModule2 instance, Provider<ApiClient> dataProvider, Provider<BaseContext> baseProvider) {
    // The API client is resolved before the context, because Java evaluates arguments left to
    // right.
    return provideReadDetailPresenter(instance, dataProvider.get(), baseProvider.get());
  }

  public static Presenter provideReadDetailPresenter(
      AppModule2 instance, ApiClient data, BaseContext base) {
    Presenter readDetailPresenter = instance.provideReadDetailPresenter(data, base);
    // A null from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(readDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return readDetailPresenter;
  }

  @Override
  public Presenter get() {
    // No caching: every call goes back to the providers and the module.
    return proxyProvideReadDetailPresenter(module, dataProvider, baseProvider);
  }
}
