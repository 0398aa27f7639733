/*
 * Creates ChannelRepository instances. get() passes the module and three providers to the static
 * provideInstance, which resolves ApiClient, BaseContext and AppState and calls
 * AppModule.provideRepositoryD. proxyProvide checks the result for null before returning it.
 * Nothing is cached here, so repeated get() calls each reach the module.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AppState;
import com.ralreza.prototype.data.repository.ChannelRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory implements Factory<ChannelRepository> {
    private final AppModule appModule;
    /**
     * Holds the ApiClient provider; as a field it is separate from the static method also named
     * provideInstance.
     */
    private final Provider<ApiClient> provideInstance;
    private final Provider<BaseContext> baseContext;
    private final Provider<AppState> appState;

    public BindingFactory(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AppState> appState) {
        this.appModule = appModule;
        this.provideInstance = provideInstance;
        this.baseContext = baseContext;
        this.appState = appState;
    }

    public static BindingFactory create(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AppState> appState) {
        return new BindingFactory(appModule, provideInstance, baseContext, appState);
    }

    public static ChannelRepository provideInstance(AppModule appModule, Provider<ApiClient> repositoryApiClientQualifier, Provider<BaseContext> appLevelBaseContext, Provider<AppState> appState) {
        // Each provider is read once per call, in the order provideRepositoryD takes its
        // arguments: ApiClient, BaseContext, AppState.
        return proxyProvide(appModule, repositoryApiClientQualifier.get(), appLevelBaseContext.get(), appState.get());
    }

    public static ChannelRepository proxyProvide(AppModule appModule, ApiClient repositoryApiClientQualifier, BaseContext appLevelBaseContext, AppState appState) {
        ChannelRepository repository = appModule.provideRepositoryD(repositoryApiClientQualifier, appLevelBaseContext, appState);
        // A null from the module throws NullPointerException with this message rather than
        // returning it.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ChannelRepository get() {
        return provideInstance(this.appModule, this.provideInstance, this.baseContext, this.appState);
    }
}
