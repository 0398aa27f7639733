/*
 * Supplies ListRepository instances by reading the ApiClient provider, then the BaseContext
 * provider, and handing both to AppModule2.provideListRepository. The module's result is checked
 * for null before it is returned. The static helpers split the work into building the factory,
 * resolving providers and calling the module with ready values.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.ListRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ListRepository from AppModule2.provideListRepository. That module method is unscoped,
 * and get() matches it by building a new repository on each call.
 */
public final class AppModuleListRepositoryFactory implements Factory<ListRepository> {
  private final AppModule2 module;

  private final Provider<ApiClient> prototypeProvider;

  private final Provider<BaseContext> libraryBaseProvider;

  public AppModuleListRepositoryFactory(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider) {
    this.module = module;
    this.prototypeProvider = prototypeProvider;
    this.libraryBaseProvider = libraryBaseProvider;
  }

  /**
   * Each call resolves both providers again and runs the module method, so callers holding the
   * result must reuse it themselves if they want one instance.
   */
  @Override
  public ListRepository get() {
    return createFromProviders(module, prototypeProvider, libraryBaseProvider);
  }

  public static AppModuleListRepositoryFactory create(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider) {
    return new AppModuleListRepositoryFactory(module, prototypeProvider, libraryBaseProvider);
  }

  public static ListRepository createFromProviders(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider) {
    return provideInstance(module, prototypeProvider.get(), libraryBaseProvider.get());
  }

  /**
   * Throws NullPointerException with the given message when provideListRepository returns null.
   */
  public static ListRepository provideInstance(
      AppModule2 module, ApiClient apiClient, BaseContext baseContext) {
    return Preconditions.checkNotNull(
        module.provideListRepository(apiClient, baseContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
