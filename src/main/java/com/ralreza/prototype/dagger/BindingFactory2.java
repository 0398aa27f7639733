/*
 * Produces SearchRepository instances. get() forwards the module and four providers to the static
 * provideInstance, which resolves ApiClient, BaseContext, AccountProvider and AppRouter and hands
 * them to AppModule.provideRepositoryE through proxyProvide. proxyProvide refuses a null result.
 * The factory stores no repository, so every get() reaches the module anew; create is the static
 * way to construct it.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.data.repository.SearchRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory2 implements Factory<SearchRepository> {
    private final AppModule appModule;
    /**
     * Holds the ApiClient provider despite sharing its name with the static method below.
     */
    private final Provider<ApiClient> provideInstance;
    private final Provider<BaseContext> baseContext;
    private final Provider<AccountProvider> accountProvider;
    private final Provider<AppRouter> appRouter;

    public BindingFactory2(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AccountProvider> accountProvider, Provider<AppRouter> appRouter) {
        this.appModule = appModule;
        this.provideInstance = provideInstance;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.appRouter = appRouter;
    }

    public static BindingFactory2 create(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AccountProvider> accountProvider, Provider<AppRouter> appRouter) {
        return new BindingFactory2(appModule, provideInstance, baseContext, accountProvider, appRouter);
    }

    public static SearchRepository provideInstance(AppModule appModule, Provider<ApiClient> repositoryApiClientQualifier, Provider<BaseContext> appLevelBaseContext, Provider<AccountProvider> accountProvider, Provider<AppRouter> appRouter) {
        // Providers are each read once, in the order ApiClient, BaseContext, AccountProvider,
        // AppRouter, matching provideRepositoryE's parameters.
        return proxyProvide(appModule, repositoryApiClientQualifier.get(), appLevelBaseContext.get(), accountProvider.get(), appRouter.get());
    }

    public static SearchRepository proxyProvide(AppModule appModule, ApiClient repositoryApiClientQualifier, BaseContext appLevelBaseContext, AccountProvider accountProvider, AppRouter appRouter) {
        SearchRepository repository = appModule.provideRepositoryE(repositoryApiClientQualifier, appLevelBaseContext, accountProvider, appRouter);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public SearchRepository get() {
        // Passes providers, not values, so dependencies are resolved on every call.
        return provideInstance(this.appModule, this.provideInstance, this.baseContext, this.accountProvider, this.appRouter);
    }
}
