/*
 * Dagger members injector for HistoryBrowseFragment that holds ten providers. injectMembers first
 * hands six provided objects to BaseFragmentInjector.inject, one call for each, and then sets five
 * of the fragment's own fields through public static setters. create and the constructor take the
 * providers in the same order.
 */
package com.ralreza.prototype.ui.fragment;

import com.ralreza.library.utils.Utils;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.base.TaskExecutor;
import com.ralreza.prototype.module.service.ApiClient;
import com.ralreza.prototype.module.service.CacheStore;
import com.ralreza.prototype.module.service.RemoteDataSource;
import com.ralreza.prototype.module.service.ShareService;
import com.ralreza.prototype.storage.PreferenceStore;
import com.ralreza.prototype.ui.base.BaseFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is read on every injectMembers call, so each injection asks for fresh objects,
 * subject to the provider's scope.
 */
public final class HistoryBrowseFragment_MembersInjector implements MembersInjector<HistoryBrowseFragment> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AccountProvider> accountProviderProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<ShareService> shareServiceProvider;

  /**
   * Stores the providers as given, with no checks.
   */
  public HistoryBrowseFragment_MembersInjector(
      Provider<ApiClient> apiClientProvider, Provider<Navigator> navigatorProvider, 
      Provider<AppRouter> appRouterProvider, Provider<AccountProvider> accountProviderProvider, 
      Provider<Utils> utilsProvider, Provider<PreferenceStore> preferenceStoreProvider, 
      Provider<RemoteDataSource> remoteDataSourceProvider, Provider<CacheStore> cacheStoreProvider, 
      Provider<TaskExecutor> taskExecutorProvider, Provider<ShareService> shareServiceProvider) {  
    this.apiClientProvider = apiClientProvider;
    this.navigatorProvider = navigatorProvider;
    this.appRouterProvider = appRouterProvider;
    this.accountProviderProvider = accountProviderProvider;
    this.utilsProvider = utilsProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<HistoryBrowseFragment> create(Provider<ApiClient> apiClientProvider, 
      Provider<Navigator> navigatorProvider, Provider<AppRouter> appRouterProvider, 
      Provider<AccountProvider> accountProviderProvider, Provider<Utils> utilsProvider, 
      Provider<PreferenceStore> preferenceStoreProvider, Provider<RemoteDataSource> remoteDataSourceProvider, 
      Provider<CacheStore> cacheStoreProvider, Provider<TaskExecutor> taskExecutorProvider, 
      Provider<ShareService> shareServiceProvider) {  
      return new HistoryBrowseFragment_MembersInjector(apiClientProvider, navigatorProvider, appRouterProvider, accountProviderProvider, utilsProvider, preferenceStoreProvider, remoteDataSourceProvider, cacheStoreProvider, taskExecutorProvider, shareServiceProvider);
  }

  @Override
  public void injectMembers(HistoryBrowseFragment instance) {
    // The base injections come first, then the fragment's own fields.
    BaseFragmentInjector.inject(instance, apiClientProvider.get());
    BaseFragmentInjector.inject(instance, navigatorProvider.get());
    BaseFragmentInjector.inject(instance, appRouterProvider.get());
    BaseFragmentInjector.inject(instance, accountProviderProvider.get());
    BaseFragmentInjector.inject(instance, utilsProvider.get());
    BaseFragmentInjector.inject(instance, preferenceStoreProvider.get());
    // navigatorProvider is asked a second time here, so whether router and the base class receive
    // the same Navigator depends on the provider's scope.
    setRouter(instance, navigatorProvider.get());
    // The RemoteDataSource goes into the settingsStore field.
    setSettingsStore(instance, remoteDataSourceProvider.get());
    setCacheStore(instance, cacheStoreProvider.get());
    // The TaskExecutor goes into the eventBus field.
    setEventBus(instance, taskExecutorProvider.get());
    setTracker(instance, shareServiceProvider.get());
  }

  /**
   * The setters write the fields directly, so those fields must be visible from this package.
   */
  public static void setRouter(HistoryBrowseFragment instance, Navigator router) {
    instance.router = router;
  }

  public static void setSettingsStore(HistoryBrowseFragment instance, RemoteDataSource settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setCacheStore(HistoryBrowseFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void setEventBus(HistoryBrowseFragment instance, TaskExecutor eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setTracker(HistoryBrowseFragment instance, ShareService tracker) {
    instance.tracker = tracker;
  }
}
