/*
 * Produces a CommentRepository. get() gives its five stored dependencies to the static
 * provideInstance, which resolves four providers and calls AppModule.provideRepositoryC through
 * proxyProvide, where a null result is turned into an exception. The factory holds no built
 * repository, so each get() yields whatever a fresh module call returns. create is the static way
 * to build the factory from an AppModule and its providers.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.repository.CommentRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleFragmentFactory2 implements Factory<CommentRepository> {
    private final AppModule appModule;
    /**
     * Holds the ApiClient provider; it shares its name with the static method below, and Java
     * keeps the two apart because one is a field and the other a method.
     */
    private final Provider<ApiClient> provideInstance;
    private final Provider<BaseContext> baseContext;
    private final Provider<AccountProvider> accountProvider;
    private final Provider<ActionListener> actionListener;

    public ArticleFragmentFactory2(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AccountProvider> accountProvider, Provider<ActionListener> actionListener) {
        this.appModule = appModule;
        this.provideInstance = provideInstance;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }

    public static ArticleFragmentFactory2 create(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AccountProvider> accountProvider, Provider<ActionListener> actionListener) {
        return new ArticleFragmentFactory2(appModule, provideInstance, baseContext, accountProvider, actionListener);
    }

    public static CommentRepository provideInstance(AppModule appModule, Provider<ApiClient> repositoryApiClientQualifier, Provider<BaseContext> appLevelBaseContext, Provider<AccountProvider> accountProvider, Provider<ActionListener> actionListener) {
        // Resolution order is ApiClient, BaseContext, AccountProvider, ActionListener, matching
        // the parameter order of provideRepositoryC; each provider is read exactly once.
        return proxyProvide(appModule, repositoryApiClientQualifier.get(), appLevelBaseContext.get(), accountProvider.get(), actionListener.get());
    }

    public static CommentRepository proxyProvide(AppModule appModule, ApiClient repositoryApiClientQualifier, BaseContext appLevelBaseContext, AccountProvider accountProvider, ActionListener actionListener) {

        CommentRepository repository = appModule.provideRepositoryC(repositoryApiClientQualifier, appLevelBaseContext, accountProvider, actionListener);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public CommentRepository get() {
        // The call target is the static method, while the second argument is the field of the same
        // name.
        return provideInstance(appModule, provideInstance, baseContext, accountProvider, actionListener);
    }
}
