/*
 * Produces XRepository instances. get() passes the module and four providers to the static
 * provideInstance, which resolves ApiClient, BaseContext, AccountProvider and ActionListener and
 * calls AppModule.provideXRepository through proxyProvide. proxyProvide turns a null result into
 * an exception. No repository is stored here, so each get() triggers a new module call; create is
 * the static constructor path.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.repository.XRepository;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory4 implements Factory<XRepository> {
    private final AppModule appModule;
    /**
     * Holds the ApiClient provider; as a field it is distinct from the static method named
     * provideInstance.
     */
    private final Provider<ApiClient> provideInstance;
    private final Provider<BaseContext> baseContext;
    private final Provider<AccountProvider> accountProvider;
    private final Provider<ActionListener> actionListener;

    public BindingFactory4(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AccountProvider> accountProvider, Provider<ActionListener> actionListener) {
        this.appModule = appModule;
        this.provideInstance = provideInstance;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }

    public static BindingFactory4 create(AppModule appModule, Provider<ApiClient> provideInstance, Provider<BaseContext> baseContext, Provider<AccountProvider> accountProvider, Provider<ActionListener> actionListener) {
        return new BindingFactory4(appModule, provideInstance, baseContext, accountProvider, actionListener);
    }

    public static XRepository provideInstance(AppModule appModule, Provider<ApiClient> repositoryApiClientQualifier, Provider<BaseContext> appLevelBaseContext, Provider<AccountProvider> accountProvider, Provider<ActionListener> actionListener) {
        // Each provider is read exactly once, in the order ApiClient, BaseContext,
        // AccountProvider, ActionListener, matching provideXRepository's parameters.
        return proxyProvide(appModule, repositoryApiClientQualifier.get(), appLevelBaseContext.get(), accountProvider.get(), actionListener.get());
    }

    public static XRepository proxyProvide(AppModule appModule, ApiClient repositoryApiClientQualifier, BaseContext appLevelBaseContext, AccountProvider accountProvider, ActionListener actionListener) {
        XRepository repository = appModule.provideXRepository(repositoryApiClientQualifier, appLevelBaseContext, accountProvider, actionListener);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public XRepository get() {
        // Hands over the stored providers, so dependencies are resolved again on each call.
        return provideInstance(this.appModule, this.provideInstance, this.baseContext, this.accountProvider, this.actionListener);
    }
}
