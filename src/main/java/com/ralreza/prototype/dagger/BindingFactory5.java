/*
 * Creates UserRepository instances from just two dependencies. get() passes the module, the
 * ApiClient provider and the BaseContext provider to the static provideInstance, which resolves
 * both and calls AppModule.provideRepositoryH via proxyProvide, where a null result is rejected.
 * Nothing is cached, so each get() reaches the module.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.data.repository.UserRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory5 implements Factory<UserRepository> {
    private final AppModule appModule;
    /**
     * Holds the ApiClient provider, separate from the static method of the same name.
     */
    private final Provider<ApiClient> provideInstance;
    private final Provider<BaseContext> baseContext;

    public BindingFactory5(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext) {
        this.appModule = appModule;
        this.provideInstance = provideInstance;
        this.baseContext = baseContext;
    }

    public static BindingFactory5 create(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext) {
        return new BindingFactory5(appModule, provideInstance, baseContext);
    }

    public static UserRepository provideInstance(AppModule appModule, Provider<ApiClient> repositoryApiClientQualifier, Provider<BaseContext> appLevelBaseContext) {
        // ApiClient is resolved first, then BaseContext, each once per call.
        return proxyProvide(appModule, repositoryApiClientQualifier.get(), appLevelBaseContext.get());
    }

    public static UserRepository proxyProvide(AppModule appModule, ApiClient repositoryApiClientQualifier, BaseContext appLevelBaseContext) {
        UserRepository repository = appModule.provideRepositoryH(repositoryApiClientQualifier, appLevelBaseContext);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public UserRepository get() {
        return provideInstance(this.appModule, this.provideInstance, this.baseContext);
    }
}
