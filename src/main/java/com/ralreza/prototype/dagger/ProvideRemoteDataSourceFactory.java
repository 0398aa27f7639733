/*
 * Creates a RemoteDataSource. get() fetches an ApiClient, BaseContext and HLDatabase from the held
 * providers, hands them to the module's provideRepositoryK method, and refuses a null result.
 * Nothing is cached here, so every get() calls the module anew; the static helpers give the same
 * result without a factory instance.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.store.source.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final AppModule2 module;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<BaseContext> baseContextProvider;
  private final Provider<HLDatabase> databaseProvider;

  /**
   * Only references are stored; the providers are not invoked until get() runs.
   */
  public ProvideRemoteDataSourceFactory(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.baseContextProvider = baseContextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteDataSource get() {
    return provideWithProviders(module, apiClientProvider, baseContextProvider, databaseProvider);
  }

  public static ProvideRemoteDataSourceFactory create(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<HLDatabase> databaseProvider) {
    return new ProvideRemoteDataSourceFactory(module, apiClientProvider, baseContextProvider, databaseProvider);
  }

  public static RemoteDataSource provideWithProviders(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<BaseContext> baseContextProvider, Provider<HLDatabase> databaseProvider) {
    // Each provider is called once per invocation, in argument order, and an exception from any of
    // them prevents the module call.
    return provideNonNull(module, apiClientProvider.get(), baseContextProvider.get(), databaseProvider.get());
  }

  public static RemoteDataSource provideNonNull(AppModule2 module, ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
    RemoteDataSource value = module.provideRepositoryK(apiClient, baseContext, database);
    // Failing here with this message points at the module method whenever it returns null.
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
