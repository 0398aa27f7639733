/*
 * Produces a LocalDataSource by resolving an ApiClient, BaseContext and HLDatabase from their
 * providers and passing them to the module's provideRepositoryI method, which must not return
 * null. The same path is reachable statically with providers or with resolved values. The factory
 * keeps no instance between calls.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.store.source.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocalDataSourceFactory implements Factory<LocalDataSource> {
  private final AppModule2 module;
  /**
   * The three dependencies are held as providers so they are fetched on each get() rather than at
   * construction.
   */
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<BaseContext> baseContextProvider;
  private final Provider<HLDatabase> databaseProvider;

  public ProvideLocalDataSourceFactory(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseContextProvider = baseContextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDataSource get() {
    return provideWithProviders(module, apiClientProvider, baseContextProvider, databaseProvider);
  }

  public static ProvideLocalDataSourceFactory create(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<HLDatabase> databaseProvider) {
    return new ProvideLocalDataSourceFactory(module, apiClientProvider, baseContextProvider, databaseProvider);
  }

  public static LocalDataSource provideWithProviders(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<HLDatabase> databaseProvider) {
    // Dependencies resolve left to right: ApiClient, then BaseContext, then HLDatabase. A failure
    // in one skips the rest and the module call.
    return provideNonNull(module, apiClientProvider.get(), baseContextProvider.get(), databaseProvider.get());
  }

  public static LocalDataSource provideNonNull(AppModule2 module, ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
    LocalDataSource value = module.provideRepositoryI(apiClient, baseContext, database);
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
