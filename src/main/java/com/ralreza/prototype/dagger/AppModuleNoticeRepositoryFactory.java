/*
 * Produces NoticeRepository objects. get() pulls an ApiClient and a BaseContext from the stored
 * providers in that order and calls AppModule2.provideNoticeRepository, which is package-private
 * and reachable because this class shares its package. A null result from the module is turned
 * into an exception instead of being returned.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.NoticeRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for NoticeRepository from AppModule2.provideNoticeRepository. That module method is
 * unscoped, and get() matches it by building a new repository on each call.
 */
public final class AppModuleNoticeRepositoryFactory implements Factory<NoticeRepository> {
  private final AppModule2 module;

  private final Provider<ApiClient> prototypeProvider;

  private final Provider<BaseContext> libraryBaseProvider;

  public AppModuleNoticeRepositoryFactory(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider) {
    this.module = module;
    this.prototypeProvider = prototypeProvider;
    this.libraryBaseProvider = libraryBaseProvider;
  }

  /**
   * No caching: every call runs the module method and returns a new repository.
   */
  @Override
  public NoticeRepository get() {
    return createFromProviders(module, prototypeProvider, libraryBaseProvider);
  }

  public static AppModuleNoticeRepositoryFactory create(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider) {
    return new AppModuleNoticeRepositoryFactory(module, prototypeProvider, libraryBaseProvider);
  }

  public static NoticeRepository createFromProviders(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider) {
    return provideInstance(module, prototypeProvider.get(), libraryBaseProvider.get());
  }

  /**
   * Callers that already hold an ApiClient and a BaseContext can use this directly; a null from
   * the module raises NullPointerException with the message.
   */
  public static NoticeRepository provideInstance(
      AppModule2 module, ApiClient apiClient, BaseContext baseContext) {
    return Preconditions.checkNotNull(
        module.provideNoticeRepository(apiClient, baseContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
