/*
 * Builds a DatabaseModel for the graph from an ApiClient, a BaseContext and an HLDatabase by
 * passing them to the module's provideRepositoryU method. get() goes through
 * proxyProvideDatabaseModel, which calls get() on each provider once, to provideDatabaseModel,
 * which rejects a null result. Nothing is cached, so each get() returns whatever the module builds
 * from fresh provider lookups.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.mvp.presenter.DatabaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModelFactory implements Factory<DatabaseModel> {

  private final AppModule2 module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<BaseContext> baseProvider;

  private final Provider<HLDatabase> databaseProvider;

  public DatabaseModelFactory(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider,
      Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
    this.databaseProvider = databaseProvider;
  }

  public static DatabaseModelFactory create(
      AppModule2 module,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider,
      Provider<HLDatabase> databaseProvider) {
    return new DatabaseModelFactory(module, dataProvider, baseProvider, databaseProvider);
  }

  public static DatabaseModel proxyProvideDatabaseModel(
      AppModule2 instance,
      Provider<ApiClient> dataProvider,
      Provider<BaseContext> baseProvider,
      Provider<HLDatabase> databaseProvider) {
    // Arguments are evaluated left to right, so the API client is resolved first, then the
    // context, then the database; an exception in one stops the rest.
    return provideDatabaseModel(
        instance, dataProvider.get(), baseProvider.get(), databaseProvider.get());
  }

  public static DatabaseModel provideDatabaseModel(
      AppModule2 instance, ApiClient data, BaseContext base, HLDatabase database) {
    DatabaseModel databaseModel = instance.provideRepositoryU(data, base, database);
    // A null from provideRepositoryU fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(databaseModel, "Cannot return null from a non-@Nullable @Provides method");
    return databaseModel;
  }

  @Override
  public DatabaseModel get() {
    return proxyProvideDatabaseModel(module, dataProvider, baseProvider, databaseProvider);
  }
}
