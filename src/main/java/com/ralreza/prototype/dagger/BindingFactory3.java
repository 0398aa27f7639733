/*
 * Produces BaseRepository instances. get() sends the module and four providers to the static
 * provideInstance, which resolves them and calls AppModule.provideRepositoryF via proxyProvide,
 * where a null result is rejected. The factory keeps no built repository, so each get() yields a
 * fresh module call. create builds the factory from an AppModule and its providers.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.repository.BaseRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory3 implements Factory<BaseRepository> {
    private final AppModule appModule;
    private final Provider<ApiClient> provideInstance;
    /**
     * Here AccountProvider comes before BaseContext, and the constructor, create, provideInstance
     * and proxyProvide all keep that order, so callers must pass providers in it.
     */
    private final Provider<AccountProvider> accountProvider;
    private final Provider<BaseContext> baseContext;
    private final Provider<ActionListener> actionListener;

    public BindingFactory3(AppModule appModule, Provider<ApiClient> provideInstance, Provider<AccountProvider> accountProvider, Provider<BaseContext> baseContext, Provider<ActionListener> actionListener) {
        this.appModule = appModule;
        this.provideInstance = provideInstance;
        this.accountProvider = accountProvider;
        this.baseContext = baseContext;
        this.actionListener = actionListener;
    }

    public static BindingFactory3 create(AppModule appModule, Provider<ApiClient> provideInstance, Provider<AccountProvider> accountProvider, Provider<BaseContext> baseContext, Provider<ActionListener> actionListener) {
        return new BindingFactory3(appModule, provideInstance, accountProvider, baseContext, actionListener);
    }

    public static BaseRepository provideInstance(AppModule appModule, Provider<ApiClient> repositoryApiClientQualifier, Provider<AccountProvider> accountProvider, Provider<BaseContext> appLevelBaseContext, Provider<ActionListener> actionListener) {
        // Each provider is read once, in the order ApiClient, AccountProvider, BaseContext,
        // ActionListener, which is the order provideRepositoryF takes.
        return proxyProvide(appModule, repositoryApiClientQualifier.get(), accountProvider.get(), appLevelBaseContext.get(), actionListener.get());
    }

    public static BaseRepository proxyProvide(AppModule appModule, ApiClient repositoryApiClientQualifier, AccountProvider accountProvider, BaseContext appLevelBaseContext, ActionListener actionListener) {
        BaseRepository repository = appModule.provideRepositoryF(repositoryApiClientQualifier, accountProvider, appLevelBaseContext, actionListener);
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public BaseRepository get() {
        // The call target is the static method; the second argument is the ApiClient provider
        // field of the same name.
        return provideInstance(this.appModule, this.provideInstance, this.accountProvider, this.baseContext, this.actionListener);
    }
}
