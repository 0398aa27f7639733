/*
 * Builds a ProtoRouter by passing an ApiClient, an AccountProvider, a BaseContext and an
 * ActionListener to AppModule2.provideRepositoryQ. get() calls proxyProvide, which resolves the
 * four providers, and then provide, which calls the module and rejects null. Its argument order
 * differs from the two presenter factories: AccountProvider comes before BaseContext here.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.mvp.presenter.ProtoRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPresenterProvideFactory implements Factory<ProtoRouter> {
  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  /**
   * Here baseProvider holds the AccountProvider and contextProvider holds the BaseContext, unlike
   * the presenter factories, where those names carry the other types.
   */
  private final Provider<AccountProvider> baseProvider;

  private final Provider<BaseContext> contextProvider;

  private final Provider<ActionListener> routerProvider;

  public ThirdPresenterProvideFactory(AppModule2 module, Provider<ApiClient> dataProvider,
      Provider<AccountProvider> baseProvider, Provider<BaseContext> contextProvider,
      Provider<ActionListener> routerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  public static ThirdPresenterProvideFactory create(AppModule2 module,
      Provider<ApiClient> dataProvider, Provider<AccountProvider> baseProvider,
      Provider<BaseContext> contextProvider, Provider<ActionListener> routerProvider) {
    return new ThirdPresenterProvideFactory(module, dataProvider, baseProvider, contextProvider, routerProvider);
  }

  public static ProtoRouter proxyProvide(AppModule2 instance, Provider<ApiClient> dataProvider,
      Provider<AccountProvider> baseProvider, Provider<BaseContext> contextProvider,
      Provider<ActionListener> routerProvider) {
    // Providers are resolved in provideRepositoryQ's order: ApiClient, AccountProvider,
    // BaseContext, ActionListener.
    return provide(instance, dataProvider.get(), baseProvider.get(), contextProvider.get(), routerProvider.get());
  }

  public static ProtoRouter provide(AppModule2 module, ApiClient dataSource,
      AccountProvider baseContext, BaseContext router, ActionListener presenter) {
      final ProtoRouter protoRouter = module.provideRepositoryQ(dataSource, baseContext, router, presenter);
      // A null from provideRepositoryQ throws NullPointerException with this message.
      Preconditions.checkNotNull(protoRouter, "Cannot return null from a non-@Nullable @Provides method");
    return (ProtoRouter)protoRouter;
  }

  @Override
  public ProtoRouter get() {
    return proxyProvide(module, dataProvider, baseProvider, contextProvider, routerProvider);
  }
}
