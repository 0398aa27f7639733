/*
 * Creates GroupManager objects for the Dagger component from four dependencies held as providers.
 * get() delegates to createFromProviders, which calls the providers in the order ApiClient,
 * BaseContext, AccountProvider, ActionListener. It then calls provideInstance, which invokes
 * AppModule2.provideGroupRepository and rejects a null result. Nothing is cached here: each get()
 * runs the module method again. Keeping the single shared GroupManager that the module's
 * @Singleton declares is therefore up to whoever holds this factory and reuses its first result.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.group.GroupManager;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the GroupManager built by AppModule2.provideGroupRepository. It holds providers, not
 * instances, so nothing is resolved until get() runs.
 */
public final class AppModuleGroupManagerFactory implements Factory<GroupManager> {
  private final AppModule2 module;

  private final Provider<ApiClient> prototypeProvider;

  private final Provider<BaseContext> libraryBaseProvider;

  private final Provider<AccountProvider> accountProviderProvider;

  private final Provider<ActionListener> actionListenerProvider;

  public AppModuleGroupManagerFactory(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider,
      Provider<AccountProvider> accountProviderProvider,
      Provider<ActionListener> actionListenerProvider) {
    this.module = module;
    this.prototypeProvider = prototypeProvider;
    this.libraryBaseProvider = libraryBaseProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.actionListenerProvider = actionListenerProvider;
  }

  /**
   * Every call goes through all four providers and the module method, producing a new
   * GroupManager.
   */
  @Override
  public GroupManager get() {
    return createFromProviders(
        module, prototypeProvider, libraryBaseProvider, accountProviderProvider, actionListenerProvider);
  }

  /**
   * Same as calling the constructor; kept static so callers can build the factory without naming
   * it.
   */
  public static AppModuleGroupManagerFactory create(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider,
      Provider<AccountProvider> accountProviderProvider,
      Provider<ActionListener> actionListenerProvider) {
    return new AppModuleGroupManagerFactory(
        module, prototypeProvider, libraryBaseProvider, accountProviderProvider, actionListenerProvider);
  }

  public static GroupManager createFromProviders(
      AppModule2 module,
      Provider<ApiClient> prototypeProvider,
      Provider<BaseContext> libraryBaseProvider,
      Provider<AccountProvider> accountProviderProvider,
      Provider<ActionListener> actionListenerProvider) {
    return provideInstance(
        module,
        prototypeProvider.get(),
        libraryBaseProvider.get(),
        accountProviderProvider.get(),
        actionListenerProvider.get());
  }

  /**
   * Used directly by callers that already hold the four instances, skipping the providers. It
   * throws NullPointerException with the message if the module returns null.
   */
  public static GroupManager provideInstance(
      AppModule2 module,
      ApiClient apiClient,
      BaseContext libraryBase,
      AccountProvider accountProvider,
      ActionListener actionListener) {
    return Preconditions.checkNotNull(
        module.provideGroupRepository(apiClient, libraryBase, accountProvider, actionListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
