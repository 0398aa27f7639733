/*
 * Builds an ArticleRepository for the dependency graph. get() hands the stored module and three
 * providers to the static dataProvider, which resolves an ApiClient, a BaseContext and an
 * AccountProvider. proxyProvide then passes them to AppModule.provideRepositoryB and rejects a
 * null result. The factory keeps no instance, so each get() asks the module again.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.data.repository.ArticleRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleFragmentFactory implements Factory<ArticleRepository> {
    private final AppModule appModule;
    /**
     * Despite its name, this field holds the ApiClient provider passed to the constructor as
     * apiClient.
     */
    private final Provider<ApiClient> dataProvider;
    private final Provider<BaseContext> appBaseProvider;
    private final Provider<AccountProvider> baseProvider;

    public ArticleFragmentFactory(AppModule module, Provider<ApiClient> apiClient, Provider<BaseContext> context, Provider<AccountProvider> base) {
        this.appModule = module;
        this.dataProvider = apiClient;
        this.appBaseProvider = context;
        this.baseProvider = base;
    }

    public static ArticleFragmentFactory create(AppModule instance, Provider<ApiClient> apiClient, Provider<BaseContext> appBaseContext, Provider<AccountProvider> base) {
        return new ArticleFragmentFactory(instance, apiClient, appBaseContext, base);
    }

    /**
     * Each provider is read once per call, in the order ApiClient, BaseContext, AccountProvider,
     * which is the order provideRepositoryB takes.
     */
    public static ArticleRepository dataProvider(AppModule appModule, Provider<ApiClient> apiClient, Provider<BaseContext> appLevelBaseContext, Provider<AccountProvider> base) {
        return proxyProvide(appModule, apiClient.get(), appLevelBaseContext.get(), base.get());
    }

    public static ArticleRepository proxyProvide(AppModule appModule, ApiClient apiClient, BaseContext appLevelBaseContext, AccountProvider base) {
        ArticleRepository repository = appModule.provideRepositoryB(apiClient, appLevelBaseContext, base);
        // A null from the module throws NullPointerException with this message instead of reaching
        // consumers.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ArticleRepository get() {
        // Passes the providers rather than resolved values, so every call resolves them anew.
        return dataProvider(this.appModule, this.dataProvider, this.appBaseProvider, this.baseProvider);
    }
}
