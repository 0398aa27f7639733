/*
 * Creates MinePresenter objects through AppModule2.provideMinePresenter, which needs an API
 * client, action listener, context, account and image loader. get() goes through the static
 * provideInstance, which resolves all five providers and hands the values to
 * proxyProvideMinePresenter; that method refuses a null presenter. No presenter is stored, so each
 * get() builds through the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.presenter.impl.MinePresenter;

import lib.image.loader.core.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMinePresenterFactory implements Factory<MinePresenter> {
  private final AppModule2 module;
  private final Provider<ApiClient> apiClientProvider;
  /**
   * Despite its name, this provider supplies the ActionListener; its value is passed as the second
   * module argument.
   */
  private final Provider<ActionListener> providerProvider;
  private final Provider<BaseContext> contextProvider;
  private final Provider<AccountProvider> accountProvider;
  /**
   * Image loader handed to the module as its last argument.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public ProvideMinePresenterFactory(
          AppModule2 module,
          Provider<ApiClient> apiClientProvider,
          Provider<ActionListener> providerProvider,
          Provider<BaseContext> contextProvider,
          Provider<AccountProvider> accountProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(module, apiClientProvider, providerProvider, contextProvider, accountProvider, imageLoaderProvider);
  }

  /**
   * Static form of the constructor; arguments must follow the same order, with the listener
   * provider before the context provider.
   */
  public static ProvideMinePresenterFactory create(
          AppModule2 module,
          Provider<ApiClient> apiClientProvider,
          Provider<ActionListener> providerProvider,
          Provider<BaseContext> contextProvider,
          Provider<AccountProvider> accountProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ProvideMinePresenterFactory(module, apiClientProvider, providerProvider, contextProvider, accountProvider, imageLoaderProvider);
  }

  public static MinePresenter provideInstance(
          AppModule2 instance,
          Provider<ApiClient> apiClientProvider,
          Provider<ActionListener> providerProvider,
          Provider<BaseContext> contextProvider,
          Provider<AccountProvider> accountProvider, Provider<ImageLoader> imageLoaderProvider) {
    // Order is api client, listener, context, account, image loader, unlike the account
    // presenter's factory; each of the five providers is read once per call.
    return proxyProvideMinePresenter(instance, apiClientProvider.get(), providerProvider.get(), contextProvider.get(), accountProvider.get(), imageLoaderProvider.get());
  }

  /** Calls {@link AppModule2#provideMinePresenter(ApiClient, ActionListener, BaseContext, AccountProvider, ImageLoader)} and rejects a null result. */
  public static MinePresenter proxyProvideMinePresenter(AppModule2 module, ApiClient apiClient, ActionListener provider,
                                                        BaseContext context, AccountProvider accountProvider, ImageLoader imageLoader) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers always receive a presenter or an exception.
    return Preconditions.checkNotNull(module.provideMinePresenter(apiClient, provider, context, accountProvider, imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
