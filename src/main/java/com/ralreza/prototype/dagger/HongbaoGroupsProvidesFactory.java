/*
 * Produces a HongbaoGroupsPresenter from AppModule2. get() forwards the stored module and
 * providers to provideInstance, which reads one ApiClient and one BaseContext. It passes them to
 * proxyProvide, where the module's provideHongbaoGroupsPresenter is called and a null result is
 * rejected. Nothing is stored between calls, so each get() returns whatever the module builds from
 * fresh provider values.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.hongbaogroups.HongbaoGroupsScreen;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HongbaoGroupsProvidesFactory implements Factory<HongbaoGroupsScreen.HongbaoGroupsPresenter> {
  private final AppModule2 module;
  private final Provider<ApiClient> dataSourceProvider;
  private final Provider<BaseContext> baseProvider;

  public HongbaoGroupsProvidesFactory(AppModule2 module, Provider<ApiClient> dataSourceProvider, Provider<BaseContext> baseProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.baseProvider = baseProvider;
  }

  public static HongbaoGroupsProvidesFactory create(AppModule2 module, Provider<ApiClient> dataSourceProvider, Provider<BaseContext> baseProvider) {
    return new HongbaoGroupsProvidesFactory(module, dataSourceProvider, baseProvider);
  }

  public static HongbaoGroupsScreen.HongbaoGroupsPresenter provideInstance(AppModule2 module, Provider<ApiClient> dataSourceProvider, Provider<BaseContext> baseProvider) {
    // ApiClient is fetched before BaseContext, the order in which provideHongbaoGroupsPresenter
    // takes them.
    return proxyProvide(module, dataSourceProvider.get(), baseProvider.get());
  }

  public static HongbaoGroupsScreen.HongbaoGroupsPresenter proxyProvide(AppModule2 instance, ApiClient apiClient, BaseContext baseContext) {
    // Throws with this message when the module returns null, so a missing presenter fails at
    // injection time.
    return Preconditions.checkNotNull(instance.provideHongbaoGroupsPresenter(apiClient, baseContext), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HongbaoGroupsScreen.HongbaoGroupsPresenter get() {
    return provideInstance(module, dataSourceProvider, baseProvider);
  }
}
