/*
 * Builds an ApiClient by handing a Context, a DeviceIdProvider, an ActionListener and an
 * AccountProvider to AppModule2.provideDataSource. get() calls proxyProvide, which resolves the
 * four providers, and then provide, which calls the module and fails on a null result. No result
 * is stored, so every get() calls the module method again and resolves every provider again.
 */
package com.ralreza.prototype.dagger;

import android.content.Context;

import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvideFactory implements Factory<ApiClient> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> baseProvider;

  private final Provider<ActionListener> routerProvider;

  /**
   * Field names here do not follow their types: this one holds the AccountProvider given as the
   * last constructor argument.
   */
  private final Provider<AccountProvider> presenterProvider;

  public ContextProvideFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<DeviceIdProvider> baseProvider, Provider<ActionListener> routerProvider,
      Provider<AccountProvider> presenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseProvider = baseProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static ContextProvideFactory create(AppModule2 module, Provider<Context> contextProvider,
      Provider<DeviceIdProvider> baseProvider, Provider<ActionListener> routerProvider,
      Provider<AccountProvider> presenterProvider) {
    return new ContextProvideFactory(module, contextProvider, baseProvider, routerProvider, presenterProvider);
  }

  public static ApiClient proxyProvide(AppModule2 instance, Provider<Context> contextProvider,
      Provider<DeviceIdProvider> baseProvider, Provider<ActionListener> routerProvider,
      Provider<AccountProvider> presenterProvider) {
    // Providers are resolved in the module method's parameter order: Context, DeviceIdProvider,
    // ActionListener, AccountProvider.
    return provide(instance, contextProvider.get(), baseProvider.get(), routerProvider.get(), presenterProvider.get());
  }

  public static ApiClient provide(AppModule2 module, Context context, DeviceIdProvider deviceId,
      ActionListener router, AccountProvider presenter) {
      final ApiClient dataSource = module.provideDataSource(context, deviceId, router, presenter);
      // A null from the module throws NullPointerException with this message.
      Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return (ApiClient)dataSource;
  }

  @Override
  public ApiClient get() {
    return proxyProvide(module, contextProvider, baseProvider, routerProvider, presenterProvider);
  }
}
