/*
 * Supplies AppDao by passing the database from its provider to AppModule2.provideDao; get(),
 * provideInstance and proxyProvideDao form one chain, and the last one rejects a null DAO.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.AppDao;
import com.ralreza.prototype.data.dao.HLDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDaoFactory implements Factory<AppDao> {
  private final AppModule2 module;
  private final Provider<HLDatabase> databaseProvider;

  public ProvideDaoFactory(AppModule2 module, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ProvideDaoFactory create(AppModule2 module, Provider<HLDatabase> databaseProvider) {
    return new ProvideDaoFactory(module, databaseProvider);
  }

  public static AppDao provideInstance(AppModule2 instance, Provider<HLDatabase> databaseProvider) {
    // The database provider is queried on every call and no DAO is kept, so each get() asks the
    // module anew.
    return proxyProvideDao(instance, databaseProvider.get());
  }

  /** Calls {@link AppModule2#provideDao(HLDatabase)} and rejects a null result. */
  public static AppDao proxyProvideDao(AppModule2 module, HLDatabase database) {
    // A null from provideDao ends in a NullPointerException with the given message rather than a
    // null return.
    return Preconditions.checkNotNull(module.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
