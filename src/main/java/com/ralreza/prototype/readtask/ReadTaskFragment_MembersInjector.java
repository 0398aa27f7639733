/*
 * Fills the injected members of a ReadTaskFragment from eight providers. injectMembers first hands
 * six values to the BaseFragmentInjector.inject overloads. It then sets the presenter, router,
 * image config and cache fields through the static setters below. The config and cache providers
 * are each read twice, once for the base pass and once for the fragment's own field.
 */
package com.ralreza.prototype.readtask;

import com.ralreza.library.utils.CommonUtils;
import com.ralreza.prototype.domain.controller.ActivityController;
import com.ralreza.prototype.storage.PreferenceStore;
import com.ralreza.prototype.ui.base.BaseFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import lib.common.base.config.ImageConfig;

public final class ReadTaskFragment_MembersInjector implements MembersInjector<ReadTaskFragment> {
  /**
   * Supplies an ActivityController, used only in the base-fragment pass.
   */
  private final Provider<ActivityController> repositoryProvider;

  private final Provider<com.ralreza.prototype.base.Navigator> configProvider;

  private final Provider<com.ralreza.prototype.base.AppRouter> baseProvider;

  private final Provider<com.ralreza.prototype.base.AccountProvider> cacheProvider;

  private final Provider<CommonUtils> utilsProvider;

  private final Provider<PreferenceStore> userProvider;

  private final Provider<ReadTaskContract.Presenter> pageProvider;

  /**
   * Supplies the ImageConfig for the imageConfig field and is read once per injection.
   */
  private final Provider<ImageConfig> jsonProvider;

  /**
   * Keeps the providers unread until injectMembers, so no dependency is built here.
   */
  public ReadTaskFragment_MembersInjector(Provider<ActivityController> repositoryProvider, Provider<com.ralreza.prototype.base.Navigator> configProvider, Provider<com.ralreza.prototype.base.AppRouter> baseProvider, Provider<com.ralreza.prototype.base.AccountProvider> cacheProvider, Provider<CommonUtils> utilsProvider, Provider<PreferenceStore> userProvider, Provider<ReadTaskContract.Presenter> pageProvider, Provider<ImageConfig> jsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.baseProvider = baseProvider;
    this.cacheProvider = cacheProvider;
    this.utilsProvider = utilsProvider;
    this.userProvider = userProvider;
    this.pageProvider = pageProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static factory, equivalent to the constructor with the same eight providers in the same order.
   */
  public static MembersInjector<ReadTaskFragment> create(Provider<ActivityController> repositoryProvider, Provider<com.ralreza.prototype.base.Navigator> configProvider, Provider<com.ralreza.prototype.base.AppRouter> baseProvider, Provider<com.ralreza.prototype.base.AccountProvider> cacheProvider, Provider<CommonUtils> utilsProvider, Provider<PreferenceStore> userProvider, Provider<ReadTaskContract.Presenter> pageProvider, Provider<ImageConfig> jsonProvider) {
    return new ReadTaskFragment_MembersInjector(repositoryProvider, configProvider, baseProvider, cacheProvider, utilsProvider, userProvider, pageProvider, jsonProvider);
  }

  @Override
  public void injectMembers(ReadTaskFragment instance) {
    // Base-fragment pass. The inject overload is chosen by each argument's static type.
    BaseFragmentInjector.inject(instance, repositoryProvider.get());
    BaseFragmentInjector.inject(instance, configProvider.get());
    BaseFragmentInjector.inject(instance, baseProvider.get());
    BaseFragmentInjector.inject(instance, cacheProvider.get());
    BaseFragmentInjector.inject(instance, utilsProvider.get());
    BaseFragmentInjector.inject(instance, userProvider.get());
    // The fragment's own fields follow the base pass. configProvider and cacheProvider are called
    // again, so whether router and cache hold the same objects as the base members depends on
    // binding scope.
    injectPresenter(instance, pageProvider.get());
    injectRouter(instance, configProvider.get());
    injectImageConfig(instance, jsonProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Direct field assignment with no null check. presenter must be visible to this package.
   */
  public static void injectPresenter(ReadTaskFragment instance, ReadTaskContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(ReadTaskFragment instance, com.ralreza.prototype.base.Navigator router) {
    instance.router = router;
  }

  /**
   * Sets imageConfig. No other member of this injector uses jsonProvider.
   */
  public static void injectImageConfig(ReadTaskFragment instance, ImageConfig imageConfig) {
    instance.imageConfig = imageConfig;
  }

  public static void injectCache(ReadTaskFragment instance, com.ralreza.prototype.base.AccountProvider cache) {
    instance.cache = cache;
  }
}
