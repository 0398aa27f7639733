/*
 * Builds a SecondPresenter by handing an ApiClient, a BaseContext, an AccountProvider and an
 * ActionListener to AppModule2.provideRepositoryP. get() runs proxyProvide, which resolves each
 * provider, and then provide, which calls the module and rejects null. No result is kept between
 * calls, so every get() calls the module method again and resolves all four providers again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.mvp.presenter.SecondPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondPresenterProvideFactory implements Factory<SecondPresenter> {
  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<BaseContext> baseProvider;

  private final Provider<AccountProvider> presenterProvider;

  /**
   * Despite its name, this field supplies the ActionListener, the last module argument.
   */
  private final Provider<ActionListener> contextProvider;

  public SecondPresenterProvideFactory(AppModule2 module, Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider, Provider<AccountProvider> presenterProvider,
      Provider<ActionListener> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static SecondPresenterProvideFactory create(AppModule2 module,
      Provider<ApiClient> dataProvider, Provider<BaseContext> baseProvider,
      Provider<AccountProvider> presenterProvider, Provider<ActionListener> contextProvider) {
    return new SecondPresenterProvideFactory(module, dataProvider, baseProvider, presenterProvider, contextProvider);
  }

  public static SecondPresenter proxyProvide(AppModule2 instance, Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider, Provider<AccountProvider> presenterProvider,
      Provider<ActionListener> contextProvider) {
    // Providers are resolved in the module's parameter order: ApiClient, BaseContext,
    // AccountProvider, ActionListener.
    return provide(instance, dataProvider.get(), baseProvider.get(), presenterProvider.get(), contextProvider.get());
  }

  /**
   * Parameter names do not match their types. Arguments reach provideRepositoryP by position only,
   * and that order is fixed by the types.
   */
  public static SecondPresenter provide(AppModule2 module, ApiClient dataSource,
      BaseContext baseContext, AccountProvider router, ActionListener presenter) {
      final SecondPresenter presenter1 = module.provideRepositoryP(dataSource, baseContext, router, presenter);
      // A null from provideRepositoryP throws NullPointerException with this message.
      Preconditions.checkNotNull(presenter1, "Cannot return null from a non-@Nullable @Provides method");
    return (SecondPresenter)presenter1;
  }

  @Override
  public SecondPresenter get() {
    return proxyProvide(module, dataProvider, baseProvider, presenterProvider, contextProvider);
  }
}
