/*
 * Fills every injected member of a ReadDetailFragment from seventeen providers. The constructor or
 * create only stores the providers. injectMembers reads them in three passes: the common fragment
 * members through BaseFragmentInjector.inject, then the hybrid page members through the
 * HybridFragmentX_MembersInjector setters, and last the four fields set by the static setters
 * below. Several providers feed more than one member, so the cache, config, base, activity and
 * handler providers are each called more than once per injection.
 */
package com.ralreza.prototype.readdetail;

import com.ralreza.library.utils.CommonUtils;
import com.ralreza.prototype.domain.controller.ActivityController;
import com.ralreza.prototype.domain.controller.CommentController;
import com.ralreza.prototype.domain.controller.DetailController;
import com.ralreza.prototype.domain.controller.MinePresenter;
import com.ralreza.prototype.domain.controller.ProtoRouter;
import com.ralreza.prototype.domain.controller.ShareService;
import com.ralreza.prototype.domain.controller.UserInfoController;
import com.ralreza.prototype.storage.PreferenceStore;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.ui.base.BaseFragmentInjector;
import com.ralreza.prototype.ui.hybrid.HybridFragmentX_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadDetailFragment_MembersInjector implements MembersInjector<ReadDetailFragment> {
  private final Provider<ActivityController> activityProvider;

  /**
   * Supplies Navigator values to three targets: the base-fragment inject, injectMHLRouter and
   * injectRouter.
   */
  private final Provider<com.ralreza.prototype.base.Navigator> configProvider;

  /**
   * Supplies AppRouter values to both the base-fragment inject and injectMConfig.
   */
  private final Provider<com.ralreza.prototype.base.AppRouter> baseProvider;

  /**
   * Supplies AccountProvider values to three targets: the base-fragment inject, injectMHLCache and
   * injectCache.
   */
  private final Provider<com.ralreza.prototype.base.AccountProvider> cacheProvider;

  private final Provider<CommonUtils> utilsProvider;

  private final Provider<PreferenceStore> userProvider;

  private final Provider<com.ralreza.prototype.base.ActionListener> msgBusProvider;

  /**
   * Supplies BaseContext values to both injectMLHandler and this class's injectLHandler.
   */
  private final Provider<com.ralreza.library.base.BaseContext> handlerProvider;

  private final Provider<com.ralreza.library.base.ActivityStack> stackProvider;

  private final Provider<ProtoRouter> authProvider;

  private final Provider<CommentController> commentProvider;

  private final Provider<ApiClient> netModelProvider;

  private final Provider<ShareService> socialProvider;

  private final Provider<UserInfoController> userInfoProvider;

  private final Provider<MinePresenter> mineProvider;

  private final Provider<DetailController> detailProvider;

  /**
   * Sole source of the page presenter, read once per injection by injectPresenter.
   */
  private final Provider<ReadDetailContract.Presenter> pageProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until
   * injectMembers runs. Parameters are positional and match the order create uses.
   */
  public ReadDetailFragment_MembersInjector(Provider<ActivityController> activityProvider, Provider<com.ralreza.prototype.base.Navigator> configProvider, Provider<com.ralreza.prototype.base.AppRouter> baseProvider, Provider<com.ralreza.prototype.base.AccountProvider> cacheProvider, Provider<CommonUtils> utilsProvider, Provider<PreferenceStore> userProvider, Provider<com.ralreza.prototype.base.ActionListener> msgBusProvider, Provider<com.ralreza.library.base.BaseContext> handlerProvider, Provider<com.ralreza.library.base.ActivityStack> stackProvider, Provider<ProtoRouter> authProvider, Provider<CommentController> commentProvider, Provider<ApiClient> netModelProvider, Provider<ShareService> socialProvider, Provider<UserInfoController> userInfoProvider, Provider<MinePresenter> mineProvider, Provider<DetailController> detailProvider, Provider<ReadDetailContract.Presenter> pageProvider) {
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
    this.baseProvider = baseProvider;
    this.cacheProvider = cacheProvider;
    this.utilsProvider = utilsProvider;
    this.userProvider = userProvider;
    this.msgBusProvider = msgBusProvider;
    this.handlerProvider = handlerProvider;
    this.stackProvider = stackProvider;
    this.authProvider = authProvider;
    this.commentProvider = commentProvider;
    this.netModelProvider = netModelProvider;
    this.socialProvider = socialProvider;
    this.userInfoProvider = userInfoProvider;
    this.mineProvider = mineProvider;
    this.detailProvider = detailProvider;
    this.pageProvider = pageProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same seventeen providers in the
   * same order.
   */
  public static MembersInjector<ReadDetailFragment> create(Provider<ActivityController> activityProvider, Provider<com.ralreza.prototype.base.Navigator> configProvider, Provider<com.ralreza.prototype.base.AppRouter> baseProvider, Provider<com.ralreza.prototype.base.AccountProvider> cacheProvider, Provider<CommonUtils> utilsProvider, Provider<PreferenceStore> userProvider, Provider<com.ralreza.prototype.base.ActionListener> msgBusProvider, Provider<com.ralreza.library.base.BaseContext> handlerProvider, Provider<com.ralreza.library.base.ActivityStack> stackProvider, Provider<ProtoRouter> authProvider, Provider<CommentController> commentProvider, Provider<ApiClient> netModelProvider, Provider<ShareService> socialProvider, Provider<UserInfoController> userInfoProvider, Provider<MinePresenter> mineProvider, Provider<DetailController> detailProvider, Provider<ReadDetailContract.Presenter> pageProvider) {
    return new ReadDetailFragment_MembersInjector(activityProvider, configProvider, baseProvider, cacheProvider, utilsProvider, userProvider, msgBusProvider, handlerProvider, stackProvider, authProvider, commentProvider, netModelProvider, socialProvider, userInfoProvider, mineProvider, detailProvider, pageProvider);
  }

  @Override
  public void injectMembers(ReadDetailFragment instance) {
    // Common fragment members come first. BaseFragmentInjector.inject has an overload per
    // dependency type, and each is chosen by the static type of its argument.
    BaseFragmentInjector.inject(instance, activityProvider.get());
    BaseFragmentInjector.inject(instance, configProvider.get());
    BaseFragmentInjector.inject(instance, baseProvider.get());
    BaseFragmentInjector.inject(instance, cacheProvider.get());
    BaseFragmentInjector.inject(instance, utilsProvider.get());
    BaseFragmentInjector.inject(instance, userProvider.get());
    // Hybrid page members come next. Each get() here is a separate call, so whether the cache,
    // config, activity and base values equal those passed above depends on how their bindings are
    // scoped.
    HybridFragmentX_MembersInjector.injectMHLCache(instance, cacheProvider.get());
    HybridFragmentX_MembersInjector.injectMHLRouter(instance, configProvider.get());
    HybridFragmentX_MembersInjector.injectMMsgBus(instance, msgBusProvider.get());
    HybridFragmentX_MembersInjector.injectMLHandler(instance, handlerProvider.get());
    HybridFragmentX_MembersInjector.injectMActivityStack(instance, stackProvider.get());
    HybridFragmentX_MembersInjector.injectMOAuthCtrler(instance, authProvider.get());
    HybridFragmentX_MembersInjector.injectMActivityCtrler(instance, activityProvider.get());
    HybridFragmentX_MembersInjector.injectMCommentCtrler(instance, commentProvider.get());
    HybridFragmentX_MembersInjector.injectMNetModel(instance, netModelProvider.get());
    HybridFragmentX_MembersInjector.injectMSocialCtrler(instance, socialProvider.get());
    HybridFragmentX_MembersInjector.injectMUserInfoCtrler(instance, userInfoProvider.get());
    HybridFragmentX_MembersInjector.injectMMineCtrler(instance, mineProvider.get());
    HybridFragmentX_MembersInjector.injectDetailCtrler(instance, detailProvider.get());
    HybridFragmentX_MembersInjector.injectMConfig(instance, baseProvider.get());
    // The fields set by this class's own setters come last, after the base and hybrid setters have
    // run.
    injectPresenter(instance, pageProvider.get());
    injectLHandler(instance, handlerProvider.get());
    injectRouter(instance, configProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null from the provider leaves presenter
   * null. The field must be visible to this package for the assignment to compile.
   */
  public static void injectPresenter(ReadDetailFragment instance, ReadDetailContract.Presenter k) {
    instance.presenter = k;
  }

  /**
   * Same direct assignment for lHandler, fed by the same provider as the earlier injectMLHandler
   * call.
   */
  public static void injectLHandler(ReadDetailFragment instance, com.ralreza.library.base.BaseContext l) {
    instance.lHandler = l;
  }

  /**
   * Assigns router from the Navigator provider that also feeds the base and hybrid router members.
   */
  public static void injectRouter(ReadDetailFragment instance, com.ralreza.prototype.base.Navigator m) {
    instance.router = m;
  }

  /**
   * Assigns cache. This is the third get() on cacheProvider in one injectMembers pass.
   */
  public static void injectCache(ReadDetailFragment instance, com.ralreza.prototype.base.AccountProvider n) {
    instance.cache = n;
  }
}
