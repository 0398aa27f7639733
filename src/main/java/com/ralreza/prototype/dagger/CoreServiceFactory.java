/*
 * Builds the AppController by passing nine dependencies, from Utils through DexManager, to
 * AppModule2.provideAppController. The constructor and create only store providers; no dependency
 * is resolved until get() runs. get() passes the stored providers to provideInstance, which calls
 * each provider once, in field order, and hands the values to proxyProvideCore, which rejects a
 * null result. Adding a dependency means adding it consistently to the field list, constructor,
 * create, provideInstance, get and proxyProvideCore.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.library.base.BaseContext;
import com.ralreza.library.utils.Utils;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.DexManager;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.base.core.AppController;
import com.ralreza.prototype.data.remote.ShareService;
import com.ralreza.prototype.local.PreferenceStore;
import com.ralreza.prototype.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<AppController> {
  private final AppModule2 module;

  /**
   * The nine provider fields are held unresolved; their order here is the order in which
   * provideInstance resolves them.
   */
  private final Provider<Utils> utilsProvider;

  private final Provider<BaseContext> baseContextProvider;

  private final Provider<ActionListener> actionListenerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<AccountProvider> accountProviderProvider;

  private final Provider<DexManager> dexManagerProvider;

  /**
   * Does no work beyond storing references; a provider that fails is not noticed until get().
   */
  public CoreServiceFactory(
      AppModule2 module,
      Provider<Utils> utilsProvider,
      Provider<BaseContext> baseContextProvider,
      Provider<ActionListener> actionListenerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AccountProvider> accountProviderProvider,
      Provider<DexManager> dexManagerProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.baseContextProvider = baseContextProvider;
    this.actionListenerProvider = actionListenerProvider;
    this.apiClientProvider = apiClientProvider;
    this.navigatorProvider = navigatorProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.dexManagerProvider = dexManagerProvider;
  }

  /**
   * Static entry point that only wraps the constructor, keeping construction and resolution
   * separate.
   */
  public static CoreServiceFactory create(
          AppModule2 module,
          Provider<Utils> utilsProvider,
          Provider<BaseContext> baseContextProvider,
          Provider<ActionListener> actionListenerProvider,
          Provider<ApiClient> apiClientProvider,
          Provider<Navigator> navigatorProvider,
          Provider<ShareService> shareServiceProvider,
          Provider<PreferenceStore> preferenceStoreProvider,
          Provider<AccountProvider> accountProviderProvider,
          Provider<DexManager> dexManagerProvider) {
    return new CoreServiceFactory(
        module,
        utilsProvider,
        baseContextProvider,
        actionListenerProvider,
        apiClientProvider,
        navigatorProvider,
        shareServiceProvider,
        preferenceStoreProvider,
        accountProviderProvider,
        dexManagerProvider);
  }

  /**
   * Resolves every dependency on each call, so the AppController returned is as fresh as
   * provideAppController makes it; nothing is cached by this factory.
   */
  public static AppController provideInstance(
          AppModule2 module,
          Provider<Utils> utilsProvider,
          Provider<BaseContext> baseContextProvider,
          Provider<ActionListener> actionListenerProvider,
          Provider<ApiClient> apiClientProvider,
          Provider<Navigator> navigatorProvider,
          Provider<ShareService> shareServiceProvider,
          Provider<PreferenceStore> preferenceStoreProvider,
          Provider<AccountProvider> accountProviderProvider,
          Provider<DexManager> dexManagerProvider) {
    // Each provider's get() is evaluated left to right as arguments; if one throws, the later
    // providers are not called and no AppController is built.
    return proxyProvideCore(
        module,
        utilsProvider.get(),
        baseContextProvider.get(),
        actionListenerProvider.get(),
        apiClientProvider.get(),
        navigatorProvider.get(),
        shareServiceProvider.get(),
        preferenceStoreProvider.get(),
        accountProviderProvider.get(),
        dexManagerProvider.get());
  }

  /**
   * get() simply forwards this factory's stored providers to provideInstance.
   */
  @Override
  public AppController get() {
    return provideInstance(
        module,
        utilsProvider,
        baseContextProvider,
        actionListenerProvider,
        apiClientProvider,
        navigatorProvider,
        shareServiceProvider,
        preferenceStoreProvider,
        accountProviderProvider,
        dexManagerProvider);
  }

  /**
   * Static, so an AppController can be built from already resolved values without providers.
   */
  public static AppController proxyProvideCore(
      AppModule2 instance,
      Utils utils,
      BaseContext baseContext,
      ActionListener actionListener,
      ApiClient apiClient,
      Navigator navigator,
      ShareService shareService,
      PreferenceStore preferenceStore,
      AccountProvider accountProvider,
      DexManager dexManager) {
    // The argument order must match provideAppController's parameters; a null return triggers a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideAppController(utils, baseContext, actionListener, apiClient, navigator,
            shareService, preferenceStore, accountProvider, dexManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
