/*
 * Wires the app's object graph by hand: a Builder collects AppModule and UtilModule, the private
 * constructor runs initialize() once, and initialize() stores providers for shared services
 * wrapped in DoubleCheck, so each is created on its first get() and reused after that. Controllers
 * are not cached here; the private ctrler methods ask AppModule's factory methods again on every
 * call, passing the current singletons. injectorFactories() maps 46 activity, fragment and dialog
 * classes to providers of per-class subcomponent builders. A builder is seeded with its target and
 * built, and the subcomponent's inject method pushes singletons and controllers into the target
 * through the matching members injectors. inject(HeadlineApp) is the root entry point.
 */
package com.ralreza.prototype.dagger;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.library.utils.UtilsHelper;
import com.ralreza.prototype.base.ActionRegistry;
import com.ralreza.prototype.base.AppConfig;
import com.ralreza.prototype.base.AppConfigStore;
import com.ralreza.prototype.base.AppLifecycle;
import com.ralreza.prototype.base.AppStarter;
import com.ralreza.prototype.base.CacheManager;
import com.ralreza.prototype.base.HLCache;
import com.ralreza.prototype.base.HLRouter;
import com.ralreza.prototype.base.HeadlineApp;
import com.ralreza.prototype.base.HeadlineApp_MembersInjector;
import com.ralreza.prototype.base.MsgBus;
import com.ralreza.prototype.base.action.ActionManager;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.feed.FeedController;
import com.ralreza.prototype.feed.GroupPresenter;
import com.ralreza.prototype.feed.NewsController;
import com.ralreza.prototype.feed.NewsRepository;
import com.ralreza.prototype.feed.VideoController;
import com.ralreza.prototype.helper.SettingsManager;
import com.ralreza.prototype.helper.ShareUtils;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment_MembersInjector;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupsContract;
import com.ralreza.prototype.hongbaolist.HongBaoListActivity;
import com.ralreza.prototype.hongbaolist.HongBaoListContract;
import com.ralreza.prototype.hongbaolist.HongBaoListFragment;
import com.ralreza.prototype.hongbaolist.HongBaoListFragment_MembersInjector;
import com.ralreza.prototype.hongbaolist.ResultDialog;
import com.ralreza.prototype.hongbaolist.ResultDialog_MembersInjector;
import com.ralreza.prototype.logic.controller.ActivityCtrler;
import com.ralreza.prototype.logic.controller.ArticleCtrler;
import com.ralreza.prototype.logic.controller.ArticleDetailCtrler;
import com.ralreza.prototype.logic.controller.BindPhoneCtrler;
import com.ralreza.prototype.logic.controller.ChannelCtrler;
import com.ralreza.prototype.logic.controller.CommentCtrler;
import com.ralreza.prototype.logic.controller.FavoriteCtrler;
import com.ralreza.prototype.logic.controller.HistoryCtrler;
import com.ralreza.prototype.logic.controller.LoginCtrler;
import com.ralreza.prototype.logic.controller.MainCtrler;
import com.ralreza.prototype.logic.controller.MineCtrler;
import com.ralreza.prototype.logic.controller.OAuthCtrler;
import com.ralreza.prototype.logic.controller.OperateCtrler;
import com.ralreza.prototype.logic.controller.PasswordCtrler;
import com.ralreza.prototype.logic.controller.RegisterCtrler;
import com.ralreza.prototype.logic.controller.ResetPwdCtrler;
import com.ralreza.prototype.logic.controller.SearchCtrler;
import com.ralreza.prototype.logic.controller.SettingCtrler;
import com.ralreza.prototype.logic.controller.SocialCtrler;
import com.ralreza.prototype.logic.controller.UserInfoCtrler;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.net.controller.MorningAwardCtrler;
import com.ralreza.prototype.readdetail.ReadDetailActivity;
import com.ralreza.prototype.readdetail.ReadDetailContract;
import com.ralreza.prototype.readdetail.ReadDetailFragment;
import com.ralreza.prototype.readdetail.ReadDetailFragment_MembersInjector;
import com.ralreza.prototype.readtask.ReadTaskActivity;
import com.ralreza.prototype.readtask.ReadTaskContract;
import com.ralreza.prototype.readtask.ReadTaskFragment;
import com.ralreza.prototype.readtask.ReadTaskFragment_MembersInjector;
import com.ralreza.prototype.stats.DataCollector;
import com.ralreza.prototype.ui.activity.ArticleDetailActivity;
import com.ralreza.prototype.ui.activity.ArticleSearchActivity;
import com.ralreza.prototype.ui.activity.BindPhoneActivity;
import com.ralreza.prototype.ui.activity.HybridActivity;
import com.ralreza.prototype.ui.activity.HybridActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.JJTokActivity;
import com.ralreza.prototype.ui.activity.JJTokActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.MainActivity;
import com.ralreza.prototype.ui.activity.MainActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.MorningAwardActivity;
import com.ralreza.prototype.ui.activity.MorningAwardActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.OAuthActivity;
import com.ralreza.prototype.ui.activity.OAuthActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.ProfileActivity;
import com.ralreza.prototype.ui.activity.PuppetEntryActivity;
import com.ralreza.prototype.ui.activity.PuppetEntryActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.RouterActivity;
import com.ralreza.prototype.ui.activity.RouterActivity_MembersInjector;
import com.ralreza.prototype.ui.activity.SplashActivity;
import com.ralreza.prototype.ui.activity.SplashActivity_MembersInjector;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.base.BaseActivity_MembersInjector;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.ui.base.BaseFragmentInjector;
import com.ralreza.prototype.ui.dialog.ArticleChannelsDialog;
import com.ralreza.prototype.ui.dialog.ArticleChannelsDialog_MembersInjector;
import com.ralreza.prototype.ui.dialog.MorningAwardRecordDialog;
import com.ralreza.prototype.ui.dialog.PopupDialog;
import com.ralreza.prototype.ui.fragment.ArticleFragment;
import com.ralreza.prototype.ui.fragment.ArticleFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.BaseArticleListFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.BindPhoneFragment;
import com.ralreza.prototype.ui.fragment.BindPhoneFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.CropFragment;
import com.ralreza.prototype.ui.fragment.CropFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.HistoryBrowseFragment;
import com.ralreza.prototype.ui.fragment.HistoryBrowseFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.MainFragment;
import com.ralreza.prototype.ui.fragment.MainFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.MobileLoginFragment;
import com.ralreza.prototype.ui.fragment.MobileLoginFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.ModifyPwdFragment;
import com.ralreza.prototype.ui.fragment.ModifyPwdFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.MyFavoriteFragment;
import com.ralreza.prototype.ui.fragment.MyFavoriteFragmentInjector;
import com.ralreza.prototype.ui.fragment.OAuthFragment;
import com.ralreza.prototype.ui.fragment.OAuthFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.ProfileFragment;
import com.ralreza.prototype.ui.fragment.ProfileFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.RegisterFragment;
import com.ralreza.prototype.ui.fragment.RegisterFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.ResetPwdFragment;
import com.ralreza.prototype.ui.fragment.ResetPwdFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.SearchFragment;
import com.ralreza.prototype.ui.fragment.SearchFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.SettingFragment;
import com.ralreza.prototype.ui.fragment.SettingFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.SplashFragment;
import com.ralreza.prototype.ui.fragment.SplashFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.UserInfoFragment;
import com.ralreza.prototype.ui.fragment.UserInfoFragment_MembersInjector;
import com.ralreza.prototype.ui.fragment.mine.MineFragment;
import com.ralreza.prototype.ui.fragment.mine.MineFragment_MembersInjector;
import com.ralreza.prototype.ui.hybrid.ArticleDetailFragmentX;
import com.ralreza.prototype.ui.hybrid.ArticleDetailFragmentX_MembersInjector;
import com.ralreza.prototype.ui.hybrid.HLLayerActivity;
import com.ralreza.prototype.ui.hybrid.HLLayerActivity_MembersInjector;
import com.ralreza.prototype.ui.hybrid.HybridFragmentX;
import com.ralreza.prototype.ui.hybrid.HybridFragmentX_MembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import storage.kv.local.core.DataStore;
import storage.kv.local.core.SettingsStore;

/**
 * The unchecked warning suppressed here covers the raw (Provider) casts in injectorFactories(),
 * which put providers of specific subcomponent builder types into one map keyed by class.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
  /**
   * Singleton Context from AppModule; only the netModel and settingsManager factories in
   * initialize() consume it, and it is never injected directly into a target.
   */
  private Provider<Context> applicationContext;

  /**
   * Shared DataStore; appConfigStore, appConfig and appLifecycle are built on it, and
   * SearchFragment, ReadTaskFragment and MineFragment receive it directly, MineFragment through
   * its injectImageLoader setter.
   */
  private Provider<DataStore> dataStore;

  /**
   * Built from dataStore; only the netModel and appLifecycle factories take it.
   */
  private Provider<AppConfigStore> appConfigStore;

  /**
   * Provider of the single shared MsgBus; the same instance reaches the application, several
   * activities and fragments, and the ctrler methods that take a bus argument.
   */
  private Provider<MsgBus> eventBus;

  /**
   * Shared SettingsStore; hlCache is built on it, mineCtrler() and morningAwardCtrler() receive
   * it, and ArticleFragment gets it through the setter named injectImageLoader.
   */
  private Provider<SettingsStore> settingsStore;

  /**
   * Shared HLCache built from settingsStore; netModel, hlRouter, shareUtils, actionManager and
   * many ctrler methods depend on it, so it must exist before all of them in initialize().
   */
  private Provider<HLCache> hlCache;

  /**
   * Shared NetModel built from the context, appConfigStore, eventBus and hlCache; every ctrler
   * method below passes netModel.get() as the argument right after appModule.
   */
  private Provider<NetModel> netModel;

  /**
   * Shared UtilsHelper; it goes to actionManager, to each fragment that uses BaseFragmentInjector,
   * and to ArticleFragment's own setter as well.
   */
  private Provider<UtilsHelper> utilsHelper;

  /**
   * Bare handler factory, not wrapped in DoubleCheck; it is handed to the socialCtrler,
   * actionManager, feed, news, video and repository factories, while the direct injections below
   * call ProvideHandlerFactory.proxyProvide(appModule) instead of using this field.
   */
  private ProvideHandlerFactory handlerModule;

  /**
   * Shared ActivityStack; hlRouter is built on it, and SplashActivity, the BaseActivity-member
   * activities, the hybrid fragments and HLLayerActivity receive it.
   */
  private Provider<ActivityStack> activityStack;

  /**
   * Shared HLRouter built from hlCache, activityStack and eventBus; shareUtils and actionManager
   * depend on it, so it is assigned before both.
   */
  private Provider<HLRouter> hlRouter;

  /**
   * Unscoped SocialCtrler factory whose only consumer is the actionManager factory; the
   * SocialCtrler values injected into activities, fragments and dialogs come from socialCtrler()
   * instead.
   */
  private ProvideSocialCtrlerFactory socialCtrlerFactory;

  /**
   * Shared AppConfig built from dataStore; it is separate from appConfigStore, and shareUtils and
   * operateCtrler() depend on it.
   */
  private Provider<AppConfig> appConfig;

  /**
   * Shared ShareUtils built from hlCache, appConfig, eventBus and hlRouter.
   */
  private Provider<ShareUtils> shareUtils;

  /**
   * Shared ActionRegistry; the actionManager factory is its only consumer.
   */
  private Provider<ActionRegistry> actionRegistry;

  /**
   * Shared ActionManager with ten inputs; HeadlineApp and HLLayerActivity are the only targets
   * that receive it.
   */
  private Provider<ActionManager> actionManager;

  /**
   * Shared FeedController; the newsCache factory is its only consumer.
   */
  private Provider<FeedController> feedController;

  /**
   * Shared NewsController; like feedController, only the newsCache factory takes it.
   */
  private Provider<NewsController> newsController;

  /**
   * Shared VideoController, consumed only when the newsCache factory is created.
   */
  private Provider<VideoController> videoController;

  /**
   * Holds the NewsRepository singleton; the newsCache factory takes it, and MainFragment receives
   * it through injectCommentController.
   */
  private Provider<NewsRepository> commentController;

  /**
   * Holds the GroupPresenter singleton built from the feed, news, video and repository providers;
   * HeadlineApp, SplashActivity, MainActivity and MainFragment receive it.
   */
  private Provider<GroupPresenter> newsCache;

  /**
   * The module itself, needed where code calls proxyProvide on a factory directly (the ctrler
   * methods and handler injections) rather than going through a provider.
   */
  private AppModule appModule;

  /**
   * Shared DataCollector; MainActivity and SettingFragment receive it.
   */
  private Provider<DataCollector> dataCollector;

  /**
   * Shared AppLifecycle built from appConfigStore, hlCache and dataStore; MainActivity is its only
   * target.
   */
  private Provider<AppLifecycle> appLifecycle;

  /**
   * Shared SettingsManager built from the context and hlCache; MainActivity and SettingFragment
   * receive it.
   */
  private Provider<SettingsManager> settingsManager;

  /**
   * The one object here built from UtilModule rather than AppModule; MainActivity is its only
   * target.
   */
  private Provider<AppStarter> appStarter;

  /**
   * Shared HLDatabase; cacheManager is built on it, and favoriteCtrler(), historyCtrler() and
   * searchCtrler() receive it.
   */
  private Provider<HLDatabase> database;

  /**
   * Shared CacheManager built from database; channelCtrler(), the two BaseArticleListFragment
   * targets, MyFavoriteFragment and HistoryBrowseFragment use it.
   */
  private Provider<CacheManager> cacheManager;

  /**
   * Each builder-provider field from here down becomes one value in injectorFactories(); its get()
   * returns a new, unseeded builder for the class that keys it.
   */
  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilder;

  private Provider<RouterActivityModule.RouterActivitySubcomponent.Builder> routerActivitySubcomponentBuilder;

  private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilder;

  private Provider<JJTokActivityModule.JJTokActivitySubcomponent.Builder> jjTokActivitySubcomponentBuilder;

  private Provider<OAuthActivityModule.OAuthActivitySubcomponent.Builder> oAuthActivitySubcomponentBuilder;

  private Provider<PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.Builder> puppetEntryActivitySubcomponentBuilder;

  private Provider<ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder> articleSearchActivitySubcomponentBuilder;

  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;

  private Provider<HybridActivityModule.HybridActivitySubcomponent.Builder> hybridActivitySubcomponentBuilder;

  private Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilder;

  private Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilder;

  private Provider<ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder> articleDetailActivitySubcomponentBuilder;

  /**
   * Serves BaseFragment.class itself; the fragment subclasses below each have their own entry and
   * builder.
   */
  private Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder> baseFragmentSubcomponentBuilder;

  private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilder;

  private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilder;

  private Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder> mobileLoginFragmentSubcomponentBuilder;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilder;

  /**
   * Serves ProfileFragment: it is keyed by ProfileFragment.class in injectorFactories() and
   * initialized with a ProfileFragmentSubcomponentBuilder.
   */
  private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder> genericFragmentSubcomponentBuilder;

  private Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder> oAuthFragmentSubcomponentBuilder;

  private Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder> articleFragmentSubcomponentBuilder;

  private Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder> articleChannelsDialogSubcomponentBuilder;

  private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilder;

  private Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder> articleDetailFragmentXSubcomponentBuilder;

  private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder> mineFragmentSubcomponentBuilder;

  private Provider<HybridFragmentXModule.HybridFragmentXSubcomponent.Builder> hybridFragmentXSubcomponentBuilder;

  private Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder> settingFragmentSubcomponentBuilder;

  private Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder> userInfoFragmentSubcomponentBuilder;

  private Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder> modifyPwdFragmentSubcomponentBuilder;

  private Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder> resetPwdFragmentSubcomponentBuilder;

  private Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder> bindPhoneFragmentSubcomponentBuilder;

  private Provider<MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder> myFavoriteFragmentSubcomponentBuilder;

  private Provider<HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder> historyBrowseFragmentSubcomponentBuilder;

  private Provider<CropFragmentModule.CropFragmentSubcomponent.Builder> cropFragmentSubcomponentBuilder;

  /**
   * PopupDialog's entry; the subcomponent its builder yields has an empty inject body.
   */
  private Provider<PopupDialogModule.PopupDialogSubcomponent.Builder> popupDialogSubcomponentBuilder;

  private Provider<ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder> readTaskActivitySubcomponentBuilder;

  private Provider<ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder> readTaskFragmentSubcomponentBuilder;

  private Provider<ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder> readDetailActivitySubcomponentBuilder;

  private Provider<ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder> readDetailFragmentSubcomponentBuilder;

  private Provider<HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder> hongBaoGroupActivitySubcomponentBuilder;

  private Provider<HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder> hongBaoGroupFragmentSubcomponentBuilder;

  private Provider<HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder> hongBaoListActivitySubcomponentBuilder;

  private Provider<HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder> hongBaoListFragmentSubcomponentBuilder;

  private Provider<ResultDialogModule.ResultDialogSubcomponent.Builder> resultDialogSubcomponentBuilder;

  private Provider<MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder> morningAwardActivitySubcomponentBuilder;

  /**
   * MorningAwardRecordDialog's entry, which also leads to an empty inject body.
   */
  private Provider<MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder> morningAwardRecordDialogSubcomponentBuilder;

  /**
   * Last of the 46 builder providers; HLLayerActivity's subcomponent uses its own members injector
   * and no BaseActivity members.
   */
  private Provider<HLLayerActivityModule.HLLayerActivitySubcomponent.Builder> hlLayerActivitySubcomponentBuilder;

  /**
   * All wiring happens here, so every provider field is set before Builder.build() hands the
   * component out.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; the returned Builder needs both setAppModule and
   * setUtilModule before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a SettingCtrler on each call, with no caching here; the handler argument
   * also comes straight from proxyProvide, not from the handlerModule field. SettingFragment is
   * the only caller.
   */
  private SettingCtrler settingCtrler() {
    return ProvideSettingCtrlerFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * Takes the same three inputs as settingCtrler(); JJTokActivity, the list and hybrid fragments,
   * MineFragment, MyFavoriteFragment, HistoryBrowseFragment, ResultDialog, MorningAwardActivity
   * and HLLayerActivity each trigger a separate call.
   */
  private SocialCtrler socialCtrler() {
    return ProvideSocialCtrlerFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * Argument order here is netModel, hlCache, handler, eventBus, unlike activityCtrler() where the
   * handler precedes hlCache, matching each factory's parameter list. Callers are UserInfoFragment
   * and the three hybrid fragment injections.
   */
  private UserInfoCtrler userInfoCtrler() {
    return ProvideUserInfoCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        hlCache.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        eventBus.get());
  }

  /**
   * BaseFragmentInjector calls this once per fragment injection, and the hybrid fragments call it
   * a second time for injectMActivityCtrler; nothing here makes the two results one object.
   */
  private ActivityCtrler activityCtrler() {
    return ProvideActivityCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        eventBus.get());
  }

  /**
   * Called only by ArticleFragment's injection; it takes netModel, handler and hlCache but no bus.
   */
  private ArticleCtrler articleCtrler() {
    return ProvideArticleCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get());
  }

  /**
   * Same five inputs as activityCtrler(); ArticleDetailFragmentX calls it twice per injection,
   * once for each of two setters, and HybridFragmentX and ReadDetailFragment call it once each.
   */
  private ArticleDetailCtrler articleDetailCtrler() {
    return ProvideArticleDetailCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        eventBus.get());
  }

  /**
   * The one ctrler built on cacheManager instead of hlCache; ProfileFragment receives it through
   * injectCacheCtrler.
   */
  private ChannelCtrler channelCtrler() {
    return ProvideChannelCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        cacheManager.get());
  }

  /**
   * Ends with appConfig instead of the bus; JJTokActivity, ArticleDetailFragmentX,
   * MyFavoriteFragment and HistoryBrowseFragment request it.
   */
  private OperateCtrler operateCtrler() {
    return ProvideOperateCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        appConfig.get());
  }

  /**
   * Requested only when BindPhoneFragment is injected.
   */
  private BindPhoneCtrler bindPhoneCtrler() {
    return ProvideBindPhoneCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        hlCache.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        eventBus.get());
  }

  /**
   * Three-input ctrler used by the hybrid fragment injections through injectMCommentCtrler.
   */
  private CommentCtrler commentCtrler() {
    return ProvideCommentCtrlerFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * Builds a DispatchingAndroidInjector from a fresh injectorFactories() map plus three empty
   * maps; injectHeadlineApp() is its only caller.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return dagger.android.m.a(
        injectorFactories(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Receives the same map contents and empty maps as activityInjector(); only the declared type
   * parameter differs.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return dagger.android.m.a(
        injectorFactories(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Database-backed ctrler requested only by MyFavoriteFragment's injection.
   */
  private FavoriteCtrler favoriteCtrler() {
    return ProvideFavoriteCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        database.get());
  }

  /**
   * Database-backed like favoriteCtrler(); HistoryBrowseFragment is its only caller.
   */
  private HistoryCtrler historyCtrler() {
    return ProvideHistoryCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        database.get());
  }

  /**
   * Note the order netModel, hlCache, handler; MainActivity and MainFragment (through
   * injectPresenter) each call it separately.
   */
  private MainCtrler mainCtrler() {
    return ProvideMainCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        hlCache.get(),
        ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * Rebuilt on every call, so each injector gets its own map; the values are the builder-provider
   * fields, which initialize() must have set before any injector is requested. Adding a target
   * means a new field, a provider in initialize(), a put here, and keeping the size hint of 46 in
   * step with the entry count.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    // Each value needs a raw (Provider) cast because a Provider of a specific Builder type cannot
    // be assigned to Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(46)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder)
        .put(RouterActivity.class, (Provider) routerActivitySubcomponentBuilder)
        .put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilder)
        .put(JJTokActivity.class, (Provider) jjTokActivitySubcomponentBuilder)
        .put(OAuthActivity.class, (Provider) oAuthActivitySubcomponentBuilder)
        .put(PuppetEntryActivity.class, (Provider) puppetEntryActivitySubcomponentBuilder)
        .put(ArticleSearchActivity.class, (Provider) articleSearchActivitySubcomponentBuilder)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
        .put(HybridActivity.class, (Provider) hybridActivitySubcomponentBuilder)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilder)
        .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilder)
        .put(ArticleDetailActivity.class, (Provider) articleDetailActivitySubcomponentBuilder)
        .put(BaseFragment.class, (Provider) baseFragmentSubcomponentBuilder)
        .put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilder)
        .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilder)
        .put(MobileLoginFragment.class, (Provider) mobileLoginFragmentSubcomponentBuilder)
        .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilder)
        .put(ProfileFragment.class, (Provider) genericFragmentSubcomponentBuilder)
        .put(OAuthFragment.class, (Provider) oAuthFragmentSubcomponentBuilder)
        .put(ArticleFragment.class, (Provider) articleFragmentSubcomponentBuilder)
        .put(ArticleChannelsDialog.class, (Provider) articleChannelsDialogSubcomponentBuilder)
        .put(SearchFragment.class, (Provider) searchFragmentSubcomponentBuilder)
        .put(
            ArticleDetailFragmentX.class,
            (Provider) articleDetailFragmentXSubcomponentBuilder)
        .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilder)
        .put(HybridFragmentX.class, (Provider) hybridFragmentXSubcomponentBuilder)
        .put(SettingFragment.class, (Provider) settingFragmentSubcomponentBuilder)
        .put(UserInfoFragment.class, (Provider) userInfoFragmentSubcomponentBuilder)
        .put(ModifyPwdFragment.class, (Provider) modifyPwdFragmentSubcomponentBuilder)
        .put(ResetPwdFragment.class, (Provider) resetPwdFragmentSubcomponentBuilder)
        .put(BindPhoneFragment.class, (Provider) bindPhoneFragmentSubcomponentBuilder)
        .put(MyFavoriteFragment.class, (Provider) myFavoriteFragmentSubcomponentBuilder)
        .put(HistoryBrowseFragment.class, (Provider) historyBrowseFragmentSubcomponentBuilder)
        .put(CropFragment.class, (Provider) cropFragmentSubcomponentBuilder)
        .put(PopupDialog.class, (Provider) popupDialogSubcomponentBuilder)
        .put(ReadTaskActivity.class, (Provider) readTaskActivitySubcomponentBuilder)
        .put(ReadTaskFragment.class, (Provider) readTaskFragmentSubcomponentBuilder)
        .put(ReadDetailActivity.class, (Provider) readDetailActivitySubcomponentBuilder)
        .put(ReadDetailFragment.class, (Provider) readDetailFragmentSubcomponentBuilder)
        .put(HongBaoGroupActivity.class, (Provider) hongBaoGroupActivitySubcomponentBuilder)
        .put(HongBaoGroupFragment.class, (Provider) hongBaoGroupFragmentSubcomponentBuilder)
        .put(HongBaoListActivity.class, (Provider) hongBaoListActivitySubcomponentBuilder)
        .put(HongBaoListFragment.class, (Provider) hongBaoListFragmentSubcomponentBuilder)
        .put(ResultDialog.class, (Provider) resultDialogSubcomponentBuilder)
        .put(MorningAwardActivity.class, (Provider) morningAwardActivitySubcomponentBuilder)
        .put(MorningAwardRecordDialog.class, (Provider) morningAwardRecordDialogSubcomponentBuilder)
        .put(HLLayerActivity.class, (Provider) hlLayerActivitySubcomponentBuilder)
        .build();
  }

  /**
   * The widest ctrler: six inputs, with eventBus before the handler and settingsStore last;
   * MainFragment, MineFragment, the hybrid fragments and HLLayerActivity each call it.
   */
  private MineCtrler mineCtrler() {
    return ProvideMineCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        eventBus.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        settingsStore.get());
  }

  /**
   * MobileLoginFragment and RegisterFragment each request their own LoginCtrler through this
   * method.
   */
  private LoginCtrler loginCtrler() {
    return ProvideLoginCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        eventBus.get());
  }

  /**
   * Called only for ModifyPwdFragment.
   */
  private PasswordCtrler passwordCtrler() {
    return ProvidePasswordCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        eventBus.get());
  }

  /**
   * The one ctrler that takes no handler; it needs netModel and settingsStore, and
   * MorningAwardActivity is its only caller.
   */
  private MorningAwardCtrler morningAwardCtrler() {
    return ProvideMorningAwardCtrlerFactory.proxyProvide(
        appModule, netModel.get(), settingsStore.get());
  }

  /**
   * Five-input ctrler shared by PuppetEntryActivity, MainActivity, MobileLoginFragment,
   * OAuthFragment, the hybrid fragments and UserInfoFragment (through injectWechatPresenter).
   */
  private OAuthCtrler oAuthCtrler() {
    return ProvideOAuthCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        hlCache.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        eventBus.get());
  }

  /**
   * Returns the contract's Presenter type rather than a concrete class; ReadTaskFragment receives
   * it through injectPresenter.
   */
  private ReadTaskContract.Presenter readTaskCtrler() {
    return ProvideReadTaskPresenterFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * ReadDetailFragment's presenter, built from netModel and a handler.
   */
  private ReadDetailContract.Presenter readDetailCtrler() {
    return ProvideReadDetailPresenterFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * HongBaoGroupFragment's presenter; like the other contract presenters it takes netModel and a
   * handler.
   */
  private HongBaoGroupsContract.Presenter hongBaoGroupCtrler() {
    return ProvideHongBaoGroupsPresenterFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * HongBaoListFragment's presenter, passed through injectHongBaoListPresenter.
   */
  private HongBaoListContract.Presenter hongBaoListCtrler() {
    return ProvideHongBaoListPresenterFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * RegisterFragment is the only caller; it gets a LoginCtrler alongside this one.
   */
  private RegisterCtrler registerCtrler() {
    return ProvideRegisterCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        hlCache.get(),
        eventBus.get());
  }

  /**
   * ResetPwdFragment receives this through injectResetPresenter.
   */
  private ResetPwdCtrler resetPwdCtrler() {
    return ProvideResetPwdCtrlerFactory.proxyProvide(
        appModule, netModel.get(), ProvideHandlerFactory.proxyProvide(appModule));
  }

  /**
   * Database-backed ctrler for SearchFragment, which also gets dataStore directly.
   */
  private SearchCtrler searchCtrler() {
    return ProvideSearchCtrlerFactory.proxyProvide(
        appModule,
        netModel.get(),
        ProvideHandlerFactory.proxyProvide(appModule),
        database.get());
  }

  /**
   * Order matters in the second half: each create() receives the value a provider field holds at
   * that moment, so a field must be assigned before any factory that names it; moving dataStore
   * below appConfigStore, for example, would hand that factory null. The 46 builder providers
   * depend on no field and so can come first.
   */
  private void initialize(final Builder builder) {
    // A plain anonymous Provider instead of DoubleCheck: every get() returns a new builder, so two
    // injections never share seeded state.
    this.splashActivitySubcomponentBuilder =
        new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.routerActivitySubcomponentBuilder =
        new Provider<RouterActivityModule.RouterActivitySubcomponent.Builder>() {
          @Override
          public RouterActivityModule.RouterActivitySubcomponent.Builder get() {
            return new RouterActivitySubcomponentBuilder();
          }
        };
    this.baseActivitySubcomponentBuilder =
        new Provider<BaseActivityModule.BaseActivitySubcomponent.Builder>() {
          @Override
          public BaseActivityModule.BaseActivitySubcomponent.Builder get() {
            return new BaseActivitySubcomponentBuilder();
          }
        };
    this.jjTokActivitySubcomponentBuilder =
        new Provider<JJTokActivityModule.JJTokActivitySubcomponent.Builder>() {
          @Override
          public JJTokActivityModule.JJTokActivitySubcomponent.Builder get() {
            return new JJTokActivitySubcomponentBuilder();
          }
        };
    this.oAuthActivitySubcomponentBuilder =
        new Provider<OAuthActivityModule.OAuthActivitySubcomponent.Builder>() {
          @Override
          public OAuthActivityModule.OAuthActivitySubcomponent.Builder get() {
            return new OAuthActivitySubcomponentBuilder();
          }
        };
    this.puppetEntryActivitySubcomponentBuilder =
        new Provider<PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.Builder>() {
          @Override
          public PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.Builder get() {
            return new PuppetEntryActivitySubcomponentBuilder();
          }
        };
    this.articleSearchActivitySubcomponentBuilder =
        new Provider<ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder>() {
          @Override
          public ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder get() {
            return new ArticleSearchActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilder =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.hybridActivitySubcomponentBuilder =
        new Provider<HybridActivityModule.HybridActivitySubcomponent.Builder>() {
          @Override
          public HybridActivityModule.HybridActivitySubcomponent.Builder get() {
            return new HybridActivitySubcomponentBuilder();
          }
        };
    this.profileActivitySubcomponentBuilder =
        new Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ProfileActivityModule.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };
    this.bindPhoneActivitySubcomponentBuilder =
        new Provider<BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder>() {
          @Override
          public BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder get() {
            return new BindPhoneActivitySubcomponentBuilder();
          }
        };
    this.articleDetailActivitySubcomponentBuilder =
        new Provider<ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder>() {
          @Override
          public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder get() {
            return new ArticleDetailActivitySubcomponentBuilder();
          }
        };
    // BaseFragment's provider follows the same new-builder-per-get pattern as the activity ones
    // above.
    this.baseFragmentSubcomponentBuilder =
        new Provider<BaseFragmentModule.BaseFragmentSubcomponent.Builder>() {
          @Override
          public BaseFragmentModule.BaseFragmentSubcomponent.Builder get() {
            return new BaseFragmentSubcomponentBuilder();
          }
        };
    this.splashFragmentSubcomponentBuilder =
        new Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder>() {
          @Override
          public SplashFragmentModule.SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    this.mainFragmentSubcomponentBuilder =
        new Provider<MainFragmentModule.MainFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentModule.MainFragmentSubcomponent.Builder get() {
            return new MainFragmentSubcomponentBuilder();
          }
        };
    this.mobileLoginFragmentSubcomponentBuilder =
        new Provider<MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder>() {
          @Override
          public MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder get() {
            return new MobileLoginFragmentSubcomponentBuilder();
          }
        };
    this.registerFragmentSubcomponentBuilder =
        new Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>() {
          @Override
          public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
            return new RegisterFragmentSubcomponentBuilder();
          }
        };
    this.genericFragmentSubcomponentBuilder =
        new Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
          @Override
          public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.oAuthFragmentSubcomponentBuilder =
        new Provider<OAuthFragmentModule.OAuthFragmentSubcomponent.Builder>() {
          @Override
          public OAuthFragmentModule.OAuthFragmentSubcomponent.Builder get() {
            return new OAuthFragmentSubcomponentBuilder();
          }
        };
    this.articleFragmentSubcomponentBuilder =
        new Provider<ArticleFragmentModule.ArticleFragmentSubcomponent.Builder>() {
          @Override
          public ArticleFragmentModule.ArticleFragmentSubcomponent.Builder get() {
            return new ArticleFragmentSubcomponentBuilder();
          }
        };
    this.articleChannelsDialogSubcomponentBuilder =
        new Provider<ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder>() {
          @Override
          public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder get() {
            return new ArticleChannelsDialogSubcomponentBuilder();
          }
        };
    this.searchFragmentSubcomponentBuilder =
        new Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>() {
          @Override
          public SearchFragmentModule.SearchFragmentSubcomponent.Builder get() {
            return new SearchFragmentSubcomponentBuilder();
          }
        };
    this.articleDetailFragmentXSubcomponentBuilder =
        new Provider<ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder>() {
          @Override
          public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder get() {
            return new ArticleDetailFragmentXSubcomponentBuilder();
          }
        };
    this.mineFragmentSubcomponentBuilder =
        new Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
          @Override
          public MineFragmentModule.MineFragmentSubcomponent.Builder get() {
            return new MineFragmentSubcomponentBuilder();
          }
        };
    this.hybridFragmentXSubcomponentBuilder =
        new Provider<HybridFragmentXModule.HybridFragmentXSubcomponent.Builder>() {
          @Override
          public HybridFragmentXModule.HybridFragmentXSubcomponent.Builder get() {
            return new HybridFragmentXSubcomponentBuilder();
          }
        };
    this.settingFragmentSubcomponentBuilder =
        new Provider<SettingFragmentModule.SettingFragmentSubcomponent.Builder>() {
          @Override
          public SettingFragmentModule.SettingFragmentSubcomponent.Builder get() {
            return new SettingFragmentSubcomponentBuilder();
          }
        };
    this.userInfoFragmentSubcomponentBuilder =
        new Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder>() {
          @Override
          public UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder get() {
            return new UserInfoFragmentSubcomponentBuilder();
          }
        };
    this.modifyPwdFragmentSubcomponentBuilder =
        new Provider<ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder>() {
          @Override
          public ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder get() {
            return new ModifyPwdFragmentSubcomponentBuilder();
          }
        };
    this.resetPwdFragmentSubcomponentBuilder =
        new Provider<ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder>() {
          @Override
          public ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder get() {
            return new ResetPwdFragmentSubcomponentBuilder();
          }
        };
    this.bindPhoneFragmentSubcomponentBuilder =
        new Provider<BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder>() {
          @Override
          public BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder get() {
            return new BindPhoneFragmentSubcomponentBuilder();
          }
        };
    this.myFavoriteFragmentSubcomponentBuilder =
        new Provider<MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder>() {
          @Override
          public MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder get() {
            return new MyFavoriteFragmentSubcomponentBuilder();
          }
        };
    this.historyBrowseFragmentSubcomponentBuilder =
        new Provider<HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder>() {
          @Override
          public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder get() {
            return new HistoryBrowseFragmentSubcomponentBuilder();
          }
        };
    this.cropFragmentSubcomponentBuilder =
        new Provider<CropFragmentModule.CropFragmentSubcomponent.Builder>() {
          @Override
          public CropFragmentModule.CropFragmentSubcomponent.Builder get() {
            return new CropFragmentSubcomponentBuilder();
          }
        };
    this.popupDialogSubcomponentBuilder =
        new Provider<PopupDialogModule.PopupDialogSubcomponent.Builder>() {
          @Override
          public PopupDialogModule.PopupDialogSubcomponent.Builder get() {
            return new PopupDialogSubcomponentBuilder();
          }
        };
    // The read-task, read-detail and HongBao activity/fragment pairs each get their own provider,
    // so an activity and its fragment are built by separate subcomponents.
    this.readTaskActivitySubcomponentBuilder =
        new Provider<ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder>() {
          @Override
          public ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder get() {
            return new ReadTaskActivitySubcomponentBuilder();
          }
        };
    this.readTaskFragmentSubcomponentBuilder =
        new Provider<ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder>() {
          @Override
          public ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder get() {
            return new ReadTaskFragmentSubcomponentBuilder();
          }
        };
    this.readDetailActivitySubcomponentBuilder =
        new Provider<ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder>() {
          @Override
          public ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder get() {
            return new ReadDetailActivitySubcomponentBuilder();
          }
        };
    this.readDetailFragmentSubcomponentBuilder =
        new Provider<ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder>() {
          @Override
          public ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder get() {
            return new ReadDetailFragmentSubcomponentBuilder();
          }
        };
    this.hongBaoGroupActivitySubcomponentBuilder =
        new Provider<HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder>() {
          @Override
          public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder get() {
            return new HongBaoGroupActivitySubcomponentBuilder();
          }
        };
    this.hongBaoGroupFragmentSubcomponentBuilder =
        new Provider<HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder>() {
          @Override
          public HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder get() {
            return new HongBaoGroupFragmentSubcomponentBuilder();
          }
        };
    this.hongBaoListActivitySubcomponentBuilder =
        new Provider<HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder>() {
          @Override
          public HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder get() {
            return new HongBaoListActivitySubcomponentBuilder();
          }
        };
    this.hongBaoListFragmentSubcomponentBuilder =
        new Provider<HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder>() {
          @Override
          public HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder get() {
            return new HongBaoListFragmentSubcomponentBuilder();
          }
        };
    this.resultDialogSubcomponentBuilder =
        new Provider<ResultDialogModule.ResultDialogSubcomponent.Builder>() {
          @Override
          public ResultDialogModule.ResultDialogSubcomponent.Builder get() {
            return new ResultDialogSubcomponentBuilder();
          }
        };
    this.morningAwardActivitySubcomponentBuilder =
        new Provider<MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder>() {
          @Override
          public MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder get() {
            return new MorningAwardActivitySubcomponentBuilder();
          }
        };
    this.morningAwardRecordDialogSubcomponentBuilder =
        new Provider<MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder>() {
          @Override
          public MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder get() {
            return new MorningAwardRecordDialogSubcomponentBuilder();
          }
        };
    // Last builder provider; after it come the singletons, which must follow their dependencies.
    this.hlLayerActivitySubcomponentBuilder =
        new Provider<HLLayerActivityModule.HLLayerActivitySubcomponent.Builder>() {
          @Override
          public HLLayerActivityModule.HLLayerActivitySubcomponent.Builder get() {
            return new HLLayerActivitySubcomponentBuilder();
          }
        };
    // The context comes first because netModel and settingsManager below take it.
    this.applicationContext =
        DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    // Must precede appConfigStore, appConfig and appLifecycle, which all receive this provider.
    this.dataStore = DoubleCheck.provider(ProvideDataStoreFactory.create(builder.appModule));
    // Needs dataStore already set; netModel and appLifecycle take this one later.
    this.appConfigStore =
        DoubleCheck.provider(ProvideAppConfigStoreFactory.create(builder.appModule, dataStore));
    // Assigned early because netModel, hlRouter, shareUtils, actionManager and the news, video and
    // repository factories all receive it.
    this.eventBus = DoubleCheck.provider(ProvideMsgBusFactory.create(builder.appModule));
    // Must come before hlCache, whose factory takes it.
    this.settingsStore =
        DoubleCheck.provider(ProvideSettingsStoreFactory.create(builder.appModule));
    // Must follow settingsStore and precede netModel, hlRouter and every later factory that takes
    // hlCache.
    this.hlCache =
        DoubleCheck.provider(ProvideHLCacheFactory.create(builder.appModule, settingsStore));
    // All four of its provider inputs are set by now; reordering any of them below this line would
    // pass null here.
    this.netModel =
        DoubleCheck.provider(
            ProvideNetModelFactory.create(
                builder.appModule, applicationContext, appConfigStore, eventBus, hlCache));
    // Needed by actionManager further down.
    this.utilsHelper = DoubleCheck.provider(ProvideUtilsHelperFactory.create(builder.appModule));
    // Kept as a bare factory with no memoizing; socialCtrlerFactory, actionManager and the feed
    // factories below receive it, so it must be set before them.
    this.handlerModule = ProvideHandlerFactory.create(builder.appModule);
    // Must precede hlRouter, the only factory here that takes it.
    this.activityStack =
        DoubleCheck.provider(ProvideActivityStackFactory.create(builder.appModule));
    // Needs hlCache, activityStack and eventBus, all assigned above.
    this.hlRouter =
        DoubleCheck.provider(
            ProvideHLRouterFactory.create(builder.appModule, hlCache, activityStack, eventBus));
    // Needs netModel and handlerModule; it stays unscoped and is consumed by actionManager below.
    this.socialCtrlerFactory =
        ProvideSocialCtrlerFactory.create(builder.appModule, netModel, handlerModule);
    // Built from dataStore and assigned before shareUtils, which takes it.
    this.appConfig =
        DoubleCheck.provider(ProvideAppConfigFactory.create(builder.appModule, dataStore));
    // Placed after hlRouter and appConfig because it depends on both.
    this.shareUtils =
        DoubleCheck.provider(
            ProvideShareUtilsFactory.create(
                builder.appModule, hlCache, appConfig, eventBus, hlRouter));
    // Must precede actionManager, its only consumer.
    this.actionRegistry =
        DoubleCheck.provider(ProvideActionRegistryFactory.create(builder.appModule));
    // Comes after every one of its ten inputs, including socialCtrlerFactory, shareUtils and
    // actionRegistry.
    this.actionManager =
        DoubleCheck.provider(
            ProvideActionManagerFactory.create(
                builder.appModule,
                utilsHelper,
                handlerModule,
                eventBus,
                netModel,
                hlRouter,
                socialCtrlerFactory,
                shareUtils,
                hlCache,
                actionRegistry));
    // The four feed-side singletons use the same base of netModel, handlerModule and hlCache; this
    // one takes no bus.
    this.feedController =
        DoubleCheck.provider(
            ProvideFeedControllerFactory.create(
                builder.appModule, netModel, handlerModule, hlCache));
    // Adds eventBus to the feed controller's inputs.
    this.newsController =
        DoubleCheck.provider(
            ProvideNewsControllerFactory.create(
                builder.appModule, netModel, handlerModule, hlCache, eventBus));
    // Same inputs as newsController.
    this.videoController =
        DoubleCheck.provider(
            ProvideVideoControllerFactory.create(
                builder.appModule, netModel, handlerModule, hlCache, eventBus));
    // The NewsRepository singleton, with the same five inputs as the two before it.
    this.commentController =
        DoubleCheck.provider(
            ProvideNewsRepositoryFactory.create(
                builder.appModule, netModel, handlerModule, hlCache, eventBus));
    // Must follow all four providers above, which it takes as inputs.
    this.newsCache =
        DoubleCheck.provider(
            ProvideGroupPresenterFactory.create(
                builder.appModule,
                feedController,
                newsController,
                videoController,
                commentController));
    // Only now is the field set; nothing above reads it, since the factories took
    // builder.appModule, and the ctrler methods that do read it run only from inject calls after
    // construction.
    this.appModule = builder.appModule;
    // Depends only on the module.
    this.dataCollector =
        DoubleCheck.provider(ProvideDataCollectorFactory.create(builder.appModule));
    // Needs appConfigStore, hlCache and dataStore, all set above.
    this.appLifecycle =
        DoubleCheck.provider(
            ProvideAppLifecycleFactory.create(
                builder.appModule, appConfigStore, hlCache, dataStore));
    // Needs the context and hlCache.
    this.settingsManager =
        DoubleCheck.provider(
            ProvideSettingsManagerFactory.create(builder.appModule, applicationContext, hlCache));
    // The only place UtilModule is read; Builder.build() refuses to proceed without it.
    this.appStarter =
        DoubleCheck.provider(ProvideAppStarterFactory.create(builder.utilModule, hlCache));
    // Only cacheManager depends on it, and that follows immediately.
    this.database = DoubleCheck.provider(ProvideDatabaseFactory.create(builder.appModule));
    // Last assignment; channelCtrler() and several fragment injections read it at injection time.
    this.cacheManager =
        DoubleCheck.provider(ProvideCacheManagerFactory.create(builder.appModule, database));
  }

  /**
   * Root injection for the application object; the private helper does the work.
   */
  @Override
  public void inject(HeadlineApp app) {
    injectHeadlineApp(app);
  }

  /**
   * Each .get() here is a first request for its singleton unless something asked earlier, so this
   * call creates netModel, actionManager, hlCache, eventBus, newsCache and appConfig if needed.
   * The same instance passed in is returned.
   */
  private HeadlineApp injectHeadlineApp(HeadlineApp instance) {
    // activityInjector() and serviceInjector() each build their own map from injectorFactories(),
    // so the app holds two independent injectors.
    HeadlineApp_MembersInjector.injectActivityInjector(instance, activityInjector());
    HeadlineApp_MembersInjector.injectServiceInjector(instance, serviceInjector());
    HeadlineApp_MembersInjector.injectNetModel(instance, netModel.get());
    HeadlineApp_MembersInjector.injectActionManager(instance, actionManager.get());
    HeadlineApp_MembersInjector.injectHlCache(instance, hlCache.get());
    HeadlineApp_MembersInjector.injectEventBus(instance, eventBus.get());
    HeadlineApp_MembersInjector.injectNewsCache(instance, newsCache.get());
    HeadlineApp_MembersInjector.injectAppConfig(instance, appConfig.get());
    return instance;
  }

  /**
   * Seed-then-build contract used by every builder in this class: seedInstance() records the
   * target, and build() refuses to continue without it. A new one comes from
   * splashActivitySubcomponentBuilder for each request.
   */
  final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    /**
     * Throws IllegalStateException naming SplashActivity when seedInstance() was skipped;
     * otherwise returns a new subcomponent.
     */
    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null activity fails
     * here rather than later in build().
     */
    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state of its own; every dependency comes from the enclosing component's fields
   * through AppComponentImpl.this.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Built on every injection from a fresh 46-key map plus three empty maps, the same inputs the
     * app-level injectors get.
     */
    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Uses SplashActivity_MembersInjector for the child injector and activity stack, unlike the
     * activities below that use BaseActivity_MembersInjector, then adds router, bus, newsCache,
     * netModel and appConfig; every value after the child injector is a DoubleCheck singleton.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectChildInjector(instance, childInjector());
      SplashActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      SplashActivity_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      SplashActivity_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      SplashActivity_MembersInjector.injectNewsCache(
          instance, AppComponentImpl.this.newsCache.get());
      SplashActivity_MembersInjector.injectNetModel(
          instance, AppComponentImpl.this.netModel.get());
      SplashActivity_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      return instance;
    }
  }

  /**
   * RouterActivity's builder; a new one per request from routerActivitySubcomponentBuilder.
   */
  final class RouterActivitySubcomponentBuilder
      extends RouterActivityModule.RouterActivitySubcomponent.Builder {
    private RouterActivity activity;

    @Override
    public RouterActivityModule.RouterActivitySubcomponent build() {
      // Same guard as the other builders: skipping seedInstance() ends in IllegalStateException
      // naming RouterActivity.
      if (activity == null) {
        throw new IllegalStateException(RouterActivity.class.getCanonicalName() + " must be set");
      }
      return new RouterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RouterActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class RouterActivitySubcomponentImpl
      implements RouterActivityModule.RouterActivitySubcomponent {
    private RouterActivitySubcomponentImpl(RouterActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RouterActivity activity) {
      injectRouterActivity(activity);
    }

    /**
     * A new child injector and a new map for each RouterActivity injection; nothing is cached
     * between activity instances.
     */
    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base-class members first (child injector, activity stack), then RouterActivity's one own
     * member, the shared HLRouter.
     */
    private RouterActivity injectRouterActivity(RouterActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      RouterActivity_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      return instance;
    }
  }

  /**
   * Serves BaseActivity.class itself; subclasses such as RouterActivity have their own builders.
   */
  final class BaseActivitySubcomponentBuilder
      extends BaseActivityModule.BaseActivitySubcomponent.Builder {
    private BaseActivity activity;

    @Override
    public BaseActivityModule.BaseActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class BaseActivitySubcomponentImpl
      implements BaseActivityModule.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Only the two base members; each activity injection below that uses
     * BaseActivity_MembersInjector starts with these same two calls.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * Builder for JJTokActivity's subcomponent, seeded and checked like the others.
   */
  final class JJTokActivitySubcomponentBuilder
      extends JJTokActivityModule.JJTokActivitySubcomponent.Builder {
    private JJTokActivity activity;

    @Override
    public JJTokActivityModule.JJTokActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(JJTokActivity.class.getCanonicalName() + " must be set");
      }
      return new JJTokActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(JJTokActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class JJTokActivitySubcomponentImpl
      implements JJTokActivityModule.JJTokActivitySubcomponent {
    private JJTokActivitySubcomponentImpl(JJTokActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(JJTokActivity activity) {
      injectJJTokActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * After the base members, two per-call controllers (socialCtrler(), operateCtrler()) and four
     * singletons; the controllers are requested from the module again on each injection.
     */
    private JJTokActivity injectJJTokActivity(JJTokActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      JJTokActivity_MembersInjector.injectSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      JJTokActivity_MembersInjector.injectOperateCtrler(
          instance, AppComponentImpl.this.operateCtrler());
      JJTokActivity_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      JJTokActivity_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      JJTokActivity_MembersInjector.injectShareUtils(
          instance, AppComponentImpl.this.shareUtils.get());
      JJTokActivity_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * Builder for OAuthActivity; build() throws IllegalStateException if no activity was seeded.
   */
  final class OAuthActivitySubcomponentBuilder
      extends OAuthActivityModule.OAuthActivitySubcomponent.Builder {
    private OAuthActivity activity;

    @Override
    public OAuthActivityModule.OAuthActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OAuthActivity.class.getCanonicalName() + " must be set");
      }
      return new OAuthActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OAuthActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class OAuthActivitySubcomponentImpl
      implements OAuthActivityModule.OAuthActivitySubcomponent {
    private OAuthActivitySubcomponentImpl(OAuthActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(OAuthActivity activity) {
      injectOAuthActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Adds three singletons after the base pair: router, bus and cache.
     */
    private OAuthActivity injectOAuthActivity(OAuthActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      OAuthActivity_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      OAuthActivity_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      OAuthActivity_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * PuppetEntryActivity's builder; seedInstance rejects null straight away.
   */
  final class PuppetEntryActivitySubcomponentBuilder
      extends PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.Builder {
    private PuppetEntryActivity activity;

    @Override
    public PuppetEntryActivityModule.PuppetEntryActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            PuppetEntryActivity.class.getCanonicalName() + " must be set");
      }
      return new PuppetEntryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PuppetEntryActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no childInjector(); PuppetEntryActivity receives none of the BaseActivity members here.
   */
  private final class PuppetEntryActivitySubcomponentImpl
      implements PuppetEntryActivityModule.PuppetEntryActivitySubcomponent {
    private PuppetEntryActivitySubcomponentImpl(
        PuppetEntryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PuppetEntryActivity activity) {
      injectPuppetEntryActivity(activity);
    }

    /**
     * A single member: an OAuthCtrler built from netModel, hlCache, a handler and eventBus.
     */
    private PuppetEntryActivity injectPuppetEntryActivity(PuppetEntryActivity instance) {
      PuppetEntryActivity_MembersInjector.injectOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      return instance;
    }
  }

  /**
   * ArticleSearchActivity's builder, same contract as the rest.
   */
  final class ArticleSearchActivitySubcomponentBuilder
      extends ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.Builder {
    private ArticleSearchActivity activity;

    @Override
    public ArticleSearchActivityModule.ArticleSearchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            ArticleSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new ArticleSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleSearchActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ArticleSearchActivitySubcomponentImpl
      implements ArticleSearchActivityModule.ArticleSearchActivitySubcomponent {
    private ArticleSearchActivitySubcomponentImpl(
        ArticleSearchActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ArticleSearchActivity activity) {
      injectArticleSearchActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only; ArticleSearchActivity has no members of its own wired here.
     */
    private ArticleSearchActivity injectArticleSearchActivity(ArticleSearchActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * Builder for MainActivity's subcomponent.
   */
  final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity activity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * The widest activity injection: after the two base members come twelve more, of which
     * oAuthCtrler() and mainCtrler() are per call and the rest singletons, including appStarter,
     * the one value built from UtilModule.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      MainActivity_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      MainActivity_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      MainActivity_MembersInjector.injectNetModel(
          instance, AppComponentImpl.this.netModel.get());
      MainActivity_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      MainActivity_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      MainActivity_MembersInjector.injectDataCollector(
          instance, AppComponentImpl.this.dataCollector.get());
      MainActivity_MembersInjector.injectAppLifecycle(
          instance, AppComponentImpl.this.appLifecycle.get());
      MainActivity_MembersInjector.injectOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      MainActivity_MembersInjector.injectMainCtrler(
          instance, AppComponentImpl.this.mainCtrler());
      MainActivity_MembersInjector.injectSettingsManager(
          instance, AppComponentImpl.this.settingsManager.get());
      MainActivity_MembersInjector.injectNewsCache(
          instance, AppComponentImpl.this.newsCache.get());
      MainActivity_MembersInjector.injectAppStarter(
          instance, AppComponentImpl.this.appStarter.get());
      return instance;
    }
  }

  /**
   * HybridActivity's builder.
   */
  final class HybridActivitySubcomponentBuilder
      extends HybridActivityModule.HybridActivitySubcomponent.Builder {
    private HybridActivity activity;

    @Override
    public HybridActivityModule.HybridActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(HybridActivity.class.getCanonicalName() + " must be set");
      }
      return new HybridActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HybridActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class HybridActivitySubcomponentImpl
      implements HybridActivityModule.HybridActivitySubcomponent {
    private HybridActivitySubcomponentImpl(HybridActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HybridActivity activity) {
      injectHybridActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members plus the shared HLCache.
     */
    private HybridActivity injectHybridActivity(HybridActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      HybridActivity_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * ProfileActivity's builder; note ProfileFragment is served by a different builder.
   */
  final class ProfileActivitySubcomponentBuilder
      extends ProfileActivityModule.ProfileActivitySubcomponent.Builder {
    private ProfileActivity activity;

    @Override
    public ProfileActivityModule.ProfileActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ProfileActivitySubcomponentImpl
      implements ProfileActivityModule.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * BindPhoneActivity's builder, guarded like the others.
   */
  final class BindPhoneActivitySubcomponentBuilder
      extends BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity activity;

    @Override
    public BindPhoneActivityModule.BindPhoneActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class BindPhoneActivitySubcomponentImpl
      implements BindPhoneActivityModule.BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only; BindPhoneFragment's injection carries the ctrler.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * ArticleDetailActivity's builder.
   */
  final class ArticleDetailActivitySubcomponentBuilder
      extends ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.Builder {
    private ArticleDetailActivity activity;

    @Override
    public ArticleDetailActivityModule.ArticleDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            ArticleDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ArticleDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ArticleDetailActivitySubcomponentImpl
      implements ArticleDetailActivityModule.ArticleDetailActivitySubcomponent {
    private ArticleDetailActivitySubcomponentImpl(
        ArticleDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ArticleDetailActivity activity) {
      injectArticleDetailActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only; the article detail dependencies go to ArticleDetailFragmentX instead.
     */
    private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * Builder for BaseFragment.class; holds a fragment instead of an activity but follows the same
   * seed check.
   */
  final class BaseFragmentSubcomponentBuilder
      extends BaseFragmentModule.BaseFragmentSubcomponent.Builder {
    private BaseFragment fragment;

    @Override
    public BaseFragmentModule.BaseFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Fragment subcomponents here have no childInjector(); only activity subcomponents build one.
   */
  private final class BaseFragmentSubcomponentImpl
      implements BaseFragmentModule.BaseFragmentSubcomponent {
    private BaseFragmentSubcomponentImpl(BaseFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    /**
     * The six BaseFragmentInjector calls form the prefix that each fragment injection below using
     * BaseFragmentInjector repeats: activityCtrler() per call, then router, config, cache, utils
     * and share singletons.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      return instance;
    }
  }

  /**
   * SplashFragment's builder.
   */
  final class SplashFragmentSubcomponentBuilder
      extends SplashFragmentModule.SplashFragmentSubcomponent.Builder {
    private SplashFragment fragment;

    @Override
    public SplashFragmentModule.SplashFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
      }
      return new SplashFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SplashFragmentSubcomponentImpl
      implements SplashFragmentModule.SplashFragmentSubcomponent {
    private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * After the base six, SplashFragment's own setters receive appConfig, hlCache and hlRouter
     * again, the same singleton objects, plus a handler from proxyProvide, netModel and eventBus.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      SplashFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      SplashFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      SplashFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      SplashFragment_MembersInjector.injectNetModel(
          instance, AppComponentImpl.this.netModel.get());
      SplashFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      SplashFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * MainFragment's builder.
   */
  final class MainFragmentSubcomponentBuilder
      extends MainFragmentModule.MainFragmentSubcomponent.Builder {
    private MainFragment fragment;

    @Override
    public MainFragmentModule.MainFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MainFragmentSubcomponentImpl
      implements MainFragmentModule.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    /**
     * Own members include two per-call ctrlers (mainCtrler() through injectPresenter,
     * mineCtrler()) and the NewsRepository singleton through injectCommentController.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      MainFragment_MembersInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      MainFragment_MembersInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      MainFragment_MembersInjector.injectPresenter(instance, AppComponentImpl.this.mainCtrler());
      MainFragment_MembersInjector.injectEventBus(instance, AppComponentImpl.this.eventBus.get());
      MainFragment_MembersInjector.injectMineCtrler(
          instance, AppComponentImpl.this.mineCtrler());
      MainFragment_MembersInjector.injectNewsCache(
          instance, AppComponentImpl.this.newsCache.get());
      MainFragment_MembersInjector.injectCommentController(
          instance, AppComponentImpl.this.commentController.get());
      return instance;
    }
  }

  /**
   * MobileLoginFragment's builder.
   */
  final class MobileLoginFragmentSubcomponentBuilder
      extends MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.Builder {
    private MobileLoginFragment fragment;

    @Override
    public MobileLoginFragmentModule.MobileLoginFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MobileLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new MobileLoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MobileLoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MobileLoginFragmentSubcomponentImpl
      implements MobileLoginFragmentModule.MobileLoginFragmentSubcomponent {
    private MobileLoginFragmentSubcomponentImpl(MobileLoginFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MobileLoginFragment fragment) {
      injectMobileLoginFragment(fragment);
    }

    /**
     * Takes loginCtrler() and oAuthCtrler(), each a separate module request, plus a handler
     * obtained directly from proxyProvide.
     */
    private MobileLoginFragment injectMobileLoginFragment(MobileLoginFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      MobileLoginFragment_MembersInjector.injectLoginCtrler(
          instance, AppComponentImpl.this.loginCtrler());
      MobileLoginFragment_MembersInjector.injectOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      MobileLoginFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      MobileLoginFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      MobileLoginFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      MobileLoginFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * RegisterFragment's builder.
   */
  final class RegisterFragmentSubcomponentBuilder
      extends RegisterFragmentModule.RegisterFragmentSubcomponent.Builder {
    private RegisterFragment fragment;

    @Override
    public RegisterFragmentModule.RegisterFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            RegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new RegisterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class RegisterFragmentSubcomponentImpl
      implements RegisterFragmentModule.RegisterFragmentSubcomponent {
    private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    /**
     * Gets both registerCtrler() and loginCtrler(); appConfig and hlCache repeat the singletons
     * the base injector already set.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      RegisterFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      RegisterFragment_MembersInjector.injectRegisterCtrler(
          instance, AppComponentImpl.this.registerCtrler());
      RegisterFragment_MembersInjector.injectLoginCtrler(
          instance, AppComponentImpl.this.loginCtrler());
      RegisterFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      RegisterFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * ProfileFragment's builder, reached through genericFragmentSubcomponentBuilder.
   */
  final class ProfileFragmentSubcomponentBuilder
      extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment fragment;

    @Override
    public ProfileFragmentModule.ProfileFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ProfileFragmentSubcomponentImpl
      implements ProfileFragmentModule.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Three layers in order: BaseFragmentInjector, then BaseArticleListFragment members (router,
     * cache, cacheManager, socialCtrler(), bus), then ProfileFragment's own, where channelCtrler()
     * goes to injectCacheCtrler.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      BaseArticleListFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      BaseArticleListFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      BaseArticleListFragment_MembersInjector.injectCacheManager(
          instance, AppComponentImpl.this.cacheManager.get());
      BaseArticleListFragment_MembersInjector.injectSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      BaseArticleListFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      ProfileFragment_MembersInjector.injectCacheCtrler(
          instance, AppComponentImpl.this.channelCtrler());
      ProfileFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      ProfileFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * OAuthFragment's builder.
   */
  final class OAuthFragmentSubcomponentBuilder
      extends OAuthFragmentModule.OAuthFragmentSubcomponent.Builder {
    private OAuthFragment fragment;

    @Override
    public OAuthFragmentModule.OAuthFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(OAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new OAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OAuthFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class OAuthFragmentSubcomponentImpl
      implements OAuthFragmentModule.OAuthFragmentSubcomponent {
    private OAuthFragmentSubcomponentImpl(OAuthFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(OAuthFragment fragment) {
      injectOAuthFragment(fragment);
    }

    /**
     * Own members: router, oAuthCtrler(), a handler, cache and bus; only the ctrler and handler
     * are new per injection.
     */
    private OAuthFragment injectOAuthFragment(OAuthFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      OAuthFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      OAuthFragment_MembersInjector.injectOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      OAuthFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      OAuthFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      OAuthFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * ArticleFragment's builder.
   */
  final class ArticleFragmentSubcomponentBuilder
      extends ArticleFragmentModule.ArticleFragmentSubcomponent.Builder {
    private ArticleFragment fragment;

    @Override
    public ArticleFragmentModule.ArticleFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ArticleFragment.class.getCanonicalName() + " must be set");
      }
      return new ArticleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ArticleFragmentSubcomponentImpl
      implements ArticleFragmentModule.ArticleFragmentSubcomponent {
    private ArticleFragmentSubcomponentImpl(ArticleFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ArticleFragment fragment) {
      injectArticleFragment(fragment);
    }

    /**
     * The settingsStore singleton goes to the setter named injectImageLoader, and articleCtrler()
     * is requested once per injection.
     */
    private ArticleFragment injectArticleFragment(ArticleFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      ArticleFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      ArticleFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      ArticleFragment_MembersInjector.injectCtrler(
          instance, AppComponentImpl.this.articleCtrler());
      ArticleFragment_MembersInjector.injectImageLoader(
          instance, AppComponentImpl.this.settingsStore.get());
      ArticleFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      ArticleFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      ArticleFragment_MembersInjector.injectUtilsHelper(
          instance, AppComponentImpl.this.utilsHelper.get());
      return instance;
    }
  }

  /**
   * ArticleChannelsDialog's builder; the seeded field is named dialog.
   */
  final class ArticleChannelsDialogSubcomponentBuilder
      extends ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.Builder {
    private ArticleChannelsDialog dialog;

    @Override
    public ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent build() {
      if (dialog == null) {
        throw new IllegalStateException(
            ArticleChannelsDialog.class.getCanonicalName() + " must be set");
      }
      return new ArticleChannelsDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleChannelsDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * No base-class members at all; the dialog's only dependency is a handler.
   */
  private final class ArticleChannelsDialogSubcomponentImpl
      implements ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent {
    private ArticleChannelsDialogSubcomponentImpl(ArticleChannelsDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(ArticleChannelsDialog dialog) {
      injectArticleChannelsDialog(dialog);
    }

    /**
     * The handler comes straight from ProvideHandlerFactory.proxyProvide(appModule), a new request
     * each time.
     */
    private ArticleChannelsDialog injectArticleChannelsDialog(ArticleChannelsDialog instance) {
      ArticleChannelsDialog_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      return instance;
    }
  }

  /**
   * SearchFragment's builder.
   */
  final class SearchFragmentSubcomponentBuilder
      extends SearchFragmentModule.SearchFragmentSubcomponent.Builder {
    private SearchFragment fragment;

    @Override
    public SearchFragmentModule.SearchFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SearchFragmentSubcomponentImpl
      implements SearchFragmentModule.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Same list layering as ProfileFragment, then searchCtrler(), which is database-backed, and
     * the shared DataStore.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      BaseArticleListFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      BaseArticleListFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      BaseArticleListFragment_MembersInjector.injectCacheManager(
          instance, AppComponentImpl.this.cacheManager.get());
      BaseArticleListFragment_MembersInjector.injectSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      BaseArticleListFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      SearchFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      SearchFragment_MembersInjector.injectSearchCtrler(
          instance, AppComponentImpl.this.searchCtrler());
      SearchFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      SearchFragment_MembersInjector.injectDataStore(
          instance, AppComponentImpl.this.dataStore.get());
      return instance;
    }
  }

  /**
   * ArticleDetailFragmentX's builder.
   */
  final class ArticleDetailFragmentXSubcomponentBuilder
      extends ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.Builder {
    private ArticleDetailFragmentX fragment;

    @Override
    public ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ArticleDetailFragmentX.class.getCanonicalName() + " must be set");
      }
      return new ArticleDetailFragmentXSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleDetailFragmentX fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ArticleDetailFragmentXSubcomponentImpl
      implements ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent {
    private ArticleDetailFragmentXSubcomponentImpl(
        ArticleDetailFragmentXSubcomponentBuilder builder) {}

    @Override
    public void inject(ArticleDetailFragmentX fragment) {
      injectArticleDetailFragmentX(fragment);
    }

    /**
     * Takes the full HybridFragmentX member set, fourteen setters, then three of its own;
     * articleDetailCtrler() is called twice (injectDetailCtrler and injectMArticleDetailCtrler)
     * and activityCtrler() twice, each call a separate module request.
     */
    private ArticleDetailFragmentX injectArticleDetailFragmentX(ArticleDetailFragmentX instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      HybridFragmentX_MembersInjector.injectMHLCache(
          instance, AppComponentImpl.this.hlCache.get());
      HybridFragmentX_MembersInjector.injectMHLRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      HybridFragmentX_MembersInjector.injectMMsgBus(
          instance, AppComponentImpl.this.eventBus.get());
      HybridFragmentX_MembersInjector.injectMLHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      HybridFragmentX_MembersInjector.injectMActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      HybridFragmentX_MembersInjector.injectMOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      HybridFragmentX_MembersInjector.injectMActivityCtrler(
          instance, AppComponentImpl.this.activityCtrler());
      HybridFragmentX_MembersInjector.injectMCommentCtrler(
          instance, AppComponentImpl.this.commentCtrler());
      HybridFragmentX_MembersInjector.injectMNetModel(
          instance, AppComponentImpl.this.netModel.get());
      HybridFragmentX_MembersInjector.injectMSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      HybridFragmentX_MembersInjector.injectMUserInfoCtrler(
          instance, AppComponentImpl.this.userInfoCtrler());
      HybridFragmentX_MembersInjector.injectMMineCtrler(
          instance, AppComponentImpl.this.mineCtrler());
      HybridFragmentX_MembersInjector.injectDetailCtrler(
          instance, AppComponentImpl.this.articleDetailCtrler());
      HybridFragmentX_MembersInjector.injectMConfig(
          instance, AppComponentImpl.this.appConfig.get());
      ArticleDetailFragmentX_MembersInjector.injectMOperateCtrler(
          instance, AppComponentImpl.this.operateCtrler());
      ArticleDetailFragmentX_MembersInjector.injectMArticleDetailCtrler(
          instance, AppComponentImpl.this.articleDetailCtrler());
      ArticleDetailFragmentX_MembersInjector.injectMHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * MineFragment's builder.
   */
  final class MineFragmentSubcomponentBuilder
      extends MineFragmentModule.MineFragmentSubcomponent.Builder {
    private MineFragment fragment;

    @Override
    public MineFragmentModule.MineFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MineFragmentSubcomponentImpl
      implements MineFragmentModule.MineFragmentSubcomponent {
    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    /**
     * Setter names differ from the value types: hlCache goes to injectUserManager, hlRouter to
     * injectNavigator, appConfig to injectSession, eventBus to injectStats, dataStore to
     * injectImageLoader and socialCtrler() to injectShareService.
     */
    private MineFragment injectMineFragment(MineFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      MineFragment_MembersInjector.injectUserManager(
          instance, AppComponentImpl.this.hlCache.get());
      MineFragment_MembersInjector.injectNavigator(
          instance, AppComponentImpl.this.hlRouter.get());
      MineFragment_MembersInjector.injectPresenter(instance, AppComponentImpl.this.mineCtrler());
      MineFragment_MembersInjector.injectSession(
          instance, AppComponentImpl.this.appConfig.get());
      MineFragment_MembersInjector.injectStats(
          instance, AppComponentImpl.this.eventBus.get());
      MineFragment_MembersInjector.injectImageLoader(
          instance, AppComponentImpl.this.dataStore.get());
      MineFragment_MembersInjector.injectShareService(
          instance, AppComponentImpl.this.socialCtrler());
      return instance;
    }
  }

  /**
   * HybridFragmentX's builder.
   */
  final class HybridFragmentXSubcomponentBuilder
      extends HybridFragmentXModule.HybridFragmentXSubcomponent.Builder {
    private HybridFragmentX fragment;

    @Override
    public HybridFragmentXModule.HybridFragmentXSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(HybridFragmentX.class.getCanonicalName() + " must be set");
      }
      return new HybridFragmentXSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HybridFragmentX fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HybridFragmentXSubcomponentImpl
      implements HybridFragmentXModule.HybridFragmentXSubcomponent {
    private HybridFragmentXSubcomponentImpl(HybridFragmentXSubcomponentBuilder builder) {}

    @Override
    public void inject(HybridFragmentX fragment) {
      injectHybridFragmentX(fragment);
    }

    /**
     * activityCtrler() is requested twice per injection, by BaseFragmentInjector and by
     * injectMActivityCtrler; whether both fields hold one object depends on AppModule. Four other
     * ctrlers are requested once each.
     */
    private HybridFragmentX injectHybridFragmentX(HybridFragmentX instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      HybridFragmentX_MembersInjector.injectMHLCache(
          instance, AppComponentImpl.this.hlCache.get());
      HybridFragmentX_MembersInjector.injectMHLRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      HybridFragmentX_MembersInjector.injectMMsgBus(
          instance, AppComponentImpl.this.eventBus.get());
      HybridFragmentX_MembersInjector.injectMLHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      HybridFragmentX_MembersInjector.injectMActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      HybridFragmentX_MembersInjector.injectMOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      HybridFragmentX_MembersInjector.injectMActivityCtrler(
          instance, AppComponentImpl.this.activityCtrler());
      HybridFragmentX_MembersInjector.injectMCommentCtrler(
          instance, AppComponentImpl.this.commentCtrler());
      HybridFragmentX_MembersInjector.injectMNetModel(
          instance, AppComponentImpl.this.netModel.get());
      HybridFragmentX_MembersInjector.injectMSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      HybridFragmentX_MembersInjector.injectMUserInfoCtrler(
          instance, AppComponentImpl.this.userInfoCtrler());
      HybridFragmentX_MembersInjector.injectMMineCtrler(
          instance, AppComponentImpl.this.mineCtrler());
      HybridFragmentX_MembersInjector.injectDetailCtrler(
          instance, AppComponentImpl.this.articleDetailCtrler());
      HybridFragmentX_MembersInjector.injectMConfig(
          instance, AppComponentImpl.this.appConfig.get());
      return instance;
    }
  }

  /**
   * SettingFragment's builder.
   */
  final class SettingFragmentSubcomponentBuilder
      extends SettingFragmentModule.SettingFragmentSubcomponent.Builder {
    private SettingFragment fragment;

    @Override
    public SettingFragmentModule.SettingFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SettingFragmentSubcomponentImpl
      implements SettingFragmentModule.SettingFragmentSubcomponent {
    private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SettingFragment fragment) {
      injectSettingFragment(fragment);
    }

    /**
     * Besides repeated singletons, this is the only target of settingCtrler(), and one of two
     * targets of dataCollector and settingsManager.
     */
    private SettingFragment injectSettingFragment(SettingFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      SettingFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      SettingFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      SettingFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      SettingFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      SettingFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      SettingFragment_MembersInjector.injectDataCollector(
          instance, AppComponentImpl.this.dataCollector.get());
      SettingFragment_MembersInjector.injectSettingCtrler(
          instance, AppComponentImpl.this.settingCtrler());
      SettingFragment_MembersInjector.injectSettingsManager(
          instance, AppComponentImpl.this.settingsManager.get());
      return instance;
    }
  }

  /**
   * UserInfoFragment's builder.
   */
  final class UserInfoFragmentSubcomponentBuilder
      extends UserInfoFragmentModule.UserInfoFragmentSubcomponent.Builder {
    private UserInfoFragment fragment;

    @Override
    public UserInfoFragmentModule.UserInfoFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
      }
      return new UserInfoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class UserInfoFragmentSubcomponentImpl
      implements UserInfoFragmentModule.UserInfoFragmentSubcomponent {
    private UserInfoFragmentSubcomponentImpl(UserInfoFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(UserInfoFragment fragment) {
      injectUserInfoFragment(fragment);
    }

    /**
     * eventBus.get() goes to both injectEventBus and injectEventBusSecondary; as a DoubleCheck
     * singleton, both fields get the same MsgBus.
     */
    private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      UserInfoFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      UserInfoFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      UserInfoFragment_MembersInjector.injectUserEditor(
          instance, AppComponentImpl.this.userInfoCtrler());
      UserInfoFragment_MembersInjector.injectWechatPresenter(
          instance, AppComponentImpl.this.oAuthCtrler());
      UserInfoFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      UserInfoFragment_MembersInjector.injectEventBus(
          instance, AppComponentImpl.this.eventBus.get());
      UserInfoFragment_MembersInjector.injectEventBusSecondary(
          instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * ModifyPwdFragment's builder.
   */
  final class ModifyPwdFragmentSubcomponentBuilder
      extends ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.Builder {
    private ModifyPwdFragment fragment;

    @Override
    public ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ModifyPwdFragment.class.getCanonicalName() + " must be set");
      }
      return new ModifyPwdFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyPwdFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ModifyPwdFragmentSubcomponentImpl
      implements ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent {
    private ModifyPwdFragmentSubcomponentImpl(ModifyPwdFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ModifyPwdFragment fragment) {
      injectModifyPwdFragment(fragment);
    }

    /**
     * Only two own members: passwordCtrler() and the router.
     */
    private ModifyPwdFragment injectModifyPwdFragment(ModifyPwdFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      ModifyPwdFragment_MembersInjector.injectPasswordCtrler(
          instance, AppComponentImpl.this.passwordCtrler());
      ModifyPwdFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      return instance;
    }
  }

  /**
   * ResetPwdFragment's builder.
   */
  final class ResetPwdFragmentSubcomponentBuilder
      extends ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.Builder {
    private ResetPwdFragment fragment;

    @Override
    public ResetPwdFragmentModule.ResetPwdFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ResetPwdFragment.class.getCanonicalName() + " must be set");
      }
      return new ResetPwdFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ResetPwdFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ResetPwdFragmentSubcomponentImpl
      implements ResetPwdFragmentModule.ResetPwdFragmentSubcomponent {
    private ResetPwdFragmentSubcomponentImpl(ResetPwdFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ResetPwdFragment fragment) {
      injectResetPwdFragment(fragment);
    }

    /**
     * resetPwdCtrler() arrives through injectResetPresenter, with a handler from proxyProvide.
     */
    private ResetPwdFragment injectResetPwdFragment(ResetPwdFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      ResetPwdFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      ResetPwdFragment_MembersInjector.injectResetPresenter(
          instance, AppComponentImpl.this.resetPwdCtrler());
      ResetPwdFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      ResetPwdFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * BindPhoneFragment's builder.
   */
  final class BindPhoneFragmentSubcomponentBuilder
      extends BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.Builder {
    private BindPhoneFragment fragment;

    @Override
    public BindPhoneFragmentModule.BindPhoneFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            BindPhoneFragment.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class BindPhoneFragmentSubcomponentImpl
      implements BindPhoneFragmentModule.BindPhoneFragmentSubcomponent {
    private BindPhoneFragmentSubcomponentImpl(BindPhoneFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BindPhoneFragment fragment) {
      injectBindPhoneFragment(fragment);
    }

    /**
     * Own members mirror ResetPwdFragment's shape: config, a ctrler, a handler and the cache.
     */
    private BindPhoneFragment injectBindPhoneFragment(BindPhoneFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      BindPhoneFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig.get());
      BindPhoneFragment_MembersInjector.injectBindPhoneCtrler(
          instance, AppComponentImpl.this.bindPhoneCtrler());
      BindPhoneFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      BindPhoneFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * MyFavoriteFragment's builder.
   */
  final class MyFavoriteFragmentSubcomponentBuilder
      extends MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.Builder {
    private MyFavoriteFragment fragment;

    @Override
    public MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MyFavoriteFragment.class.getCanonicalName() + " must be set");
      }
      return new MyFavoriteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFavoriteFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MyFavoriteFragmentSubcomponentImpl
      implements MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent {
    private MyFavoriteFragmentSubcomponentImpl(MyFavoriteFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MyFavoriteFragment fragment) {
      injectMyFavoriteFragment(fragment);
    }

    /**
     * Uses MyFavoriteFragmentInjector rather than a _MembersInjector class for its own members;
     * favoriteCtrler() is the database-backed controller.
     */
    private MyFavoriteFragment injectMyFavoriteFragment(MyFavoriteFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      MyFavoriteFragmentInjector.injectFavoriteCtrler(
          instance, AppComponentImpl.this.favoriteCtrler());
      MyFavoriteFragmentInjector.injectOperateCtrler(
          instance, AppComponentImpl.this.operateCtrler());
      MyFavoriteFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      MyFavoriteFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      MyFavoriteFragmentInjector.injectCacheManager(
          instance, AppComponentImpl.this.cacheManager.get());
      MyFavoriteFragmentInjector.injectSocialCtrler(instance, AppComponentImpl.this.socialCtrler());
      return instance;
    }
  }

  /**
   * HistoryBrowseFragment's builder.
   */
  final class HistoryBrowseFragmentSubcomponentBuilder
      extends HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.Builder {
    private HistoryBrowseFragment fragment;

    @Override
    public HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            HistoryBrowseFragment.class.getCanonicalName() + " must be set");
      }
      return new HistoryBrowseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryBrowseFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HistoryBrowseFragmentSubcomponentImpl
      implements HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent {
    private HistoryBrowseFragmentSubcomponentImpl(HistoryBrowseFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HistoryBrowseFragment fragment) {
      injectHistoryBrowseFragment(fragment);
    }

    /**
     * historyCtrler() and operateCtrler() are per call; cacheManager is the shared one built on
     * the database.
     */
    private HistoryBrowseFragment injectHistoryBrowseFragment(HistoryBrowseFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      HistoryBrowseFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      HistoryBrowseFragment_MembersInjector.injectHistoryCtrler(
          instance, AppComponentImpl.this.historyCtrler());
      HistoryBrowseFragment_MembersInjector.injectOperateCtrler(
          instance, AppComponentImpl.this.operateCtrler());
      HistoryBrowseFragment_MembersInjector.injectCacheManager(
          instance, AppComponentImpl.this.cacheManager.get());
      HistoryBrowseFragment_MembersInjector.injectSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      return instance;
    }
  }

  /**
   * CropFragment's builder.
   */
  final class CropFragmentSubcomponentBuilder
      extends CropFragmentModule.CropFragmentSubcomponent.Builder {
    private CropFragment fragment;

    @Override
    public CropFragmentModule.CropFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(CropFragment.class.getCanonicalName() + " must be set");
      }
      return new CropFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CropFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class CropFragmentSubcomponentImpl
      implements CropFragmentModule.CropFragmentSubcomponent {
    private CropFragmentSubcomponentImpl(CropFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(CropFragment fragment) {
      injectCropFragment(fragment);
    }

    /**
     * Base six plus the shared bus.
     */
    private CropFragment injectCropFragment(CropFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      CropFragment_MembersInjector.injectEventBus(instance, AppComponentImpl.this.eventBus.get());
      return instance;
    }
  }

  /**
   * build() requires the seed here too; the subcomponent it returns has an empty inject.
   */
  final class PopupDialogSubcomponentBuilder
      extends PopupDialogModule.PopupDialogSubcomponent.Builder {
    private PopupDialog dialog;

    @Override
    public PopupDialogModule.PopupDialogSubcomponent build() {
      if (dialog == null) {
        throw new IllegalStateException(PopupDialog.class.getCanonicalName() + " must be set");
      }
      return new PopupDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PopupDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * No childInjector() and no members injector calls.
   */
  private final class PopupDialogSubcomponentImpl
      implements PopupDialogModule.PopupDialogSubcomponent {
    private PopupDialogSubcomponentImpl(PopupDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(PopupDialog dialog) {
      // Nothing to inject.
    }
  }

  /**
   * ReadTaskActivity's builder.
   */
  final class ReadTaskActivitySubcomponentBuilder
      extends ReadTaskActivityModule.ReadTaskActivitySubcomponent.Builder {
    private ReadTaskActivity activity;

    @Override
    public ReadTaskActivityModule.ReadTaskActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ReadTaskActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadTaskActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadTaskActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ReadTaskActivitySubcomponentImpl
      implements ReadTaskActivityModule.ReadTaskActivitySubcomponent {
    private ReadTaskActivitySubcomponentImpl(ReadTaskActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ReadTaskActivity activity) {
      injectReadTaskActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only; ReadTaskFragment carries the presenter.
     */
    private ReadTaskActivity injectReadTaskActivity(ReadTaskActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * ReadTaskFragment's builder.
   */
  final class ReadTaskFragmentSubcomponentBuilder
      extends ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.Builder {
    private ReadTaskFragment fragment;

    @Override
    public ReadTaskFragmentModule.ReadTaskFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ReadTaskFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadTaskFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadTaskFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ReadTaskFragmentSubcomponentImpl
      implements ReadTaskFragmentModule.ReadTaskFragmentSubcomponent {
    private ReadTaskFragmentSubcomponentImpl(ReadTaskFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ReadTaskFragment fragment) {
      injectReadTaskFragment(fragment);
    }

    /**
     * readTaskCtrler() goes in through injectPresenter, followed by router, dataStore and cache
     * singletons.
     */
    private ReadTaskFragment injectReadTaskFragment(ReadTaskFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      ReadTaskFragment_MembersInjector.injectPresenter(
          instance, AppComponentImpl.this.readTaskCtrler());
      ReadTaskFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      ReadTaskFragment_MembersInjector.injectDataStore(
          instance, AppComponentImpl.this.dataStore.get());
      ReadTaskFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * ReadDetailActivity's builder.
   */
  final class ReadDetailActivitySubcomponentBuilder
      extends ReadDetailActivityModule.ReadDetailActivitySubcomponent.Builder {
    private ReadDetailActivity activity;

    @Override
    public ReadDetailActivityModule.ReadDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            ReadDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ReadDetailActivitySubcomponentImpl
      implements ReadDetailActivityModule.ReadDetailActivitySubcomponent {
    private ReadDetailActivitySubcomponentImpl(ReadDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ReadDetailActivity activity) {
      injectReadDetailActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only.
     */
    private ReadDetailActivity injectReadDetailActivity(ReadDetailActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * ReadDetailFragment's builder.
   */
  final class ReadDetailFragmentSubcomponentBuilder
      extends ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.Builder {
    private ReadDetailFragment fragment;

    @Override
    public ReadDetailFragmentModule.ReadDetailFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ReadDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new ReadDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadDetailFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ReadDetailFragmentSubcomponentImpl
      implements ReadDetailFragmentModule.ReadDetailFragmentSubcomponent {
    private ReadDetailFragmentSubcomponentImpl(ReadDetailFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ReadDetailFragment fragment) {
      injectReadDetailFragment(fragment);
    }

    /**
     * Gets the full HybridFragmentX member set after the base six, then its own presenter, a
     * second handler from proxyProvide, router and cache.
     */
    private ReadDetailFragment injectReadDetailFragment(ReadDetailFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      HybridFragmentX_MembersInjector.injectMHLCache(
          instance, AppComponentImpl.this.hlCache.get());
      HybridFragmentX_MembersInjector.injectMHLRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      HybridFragmentX_MembersInjector.injectMMsgBus(
          instance, AppComponentImpl.this.eventBus.get());
      HybridFragmentX_MembersInjector.injectMLHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      HybridFragmentX_MembersInjector.injectMActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      HybridFragmentX_MembersInjector.injectMOAuthCtrler(
          instance, AppComponentImpl.this.oAuthCtrler());
      HybridFragmentX_MembersInjector.injectMActivityCtrler(
          instance, AppComponentImpl.this.activityCtrler());
      HybridFragmentX_MembersInjector.injectMCommentCtrler(
          instance, AppComponentImpl.this.commentCtrler());
      HybridFragmentX_MembersInjector.injectMNetModel(
          instance, AppComponentImpl.this.netModel.get());
      HybridFragmentX_MembersInjector.injectMSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      HybridFragmentX_MembersInjector.injectMUserInfoCtrler(
          instance, AppComponentImpl.this.userInfoCtrler());
      HybridFragmentX_MembersInjector.injectMMineCtrler(
          instance, AppComponentImpl.this.mineCtrler());
      HybridFragmentX_MembersInjector.injectDetailCtrler(
          instance, AppComponentImpl.this.articleDetailCtrler());
      HybridFragmentX_MembersInjector.injectMConfig(
          instance, AppComponentImpl.this.appConfig.get());
      ReadDetailFragment_MembersInjector.injectPresenter(
          instance, AppComponentImpl.this.readDetailCtrler());
      ReadDetailFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      ReadDetailFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      ReadDetailFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * HongBaoGroupActivity's builder.
   */
  final class HongBaoGroupActivitySubcomponentBuilder
      extends HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.Builder {
    private HongBaoGroupActivity activity;

    @Override
    public HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            HongBaoGroupActivity.class.getCanonicalName() + " must be set");
      }
      return new HongBaoGroupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HongBaoGroupActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class HongBaoGroupActivitySubcomponentImpl
      implements HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent {
    private HongBaoGroupActivitySubcomponentImpl(
        HongBaoGroupActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HongBaoGroupActivity activity) {
      injectHongBaoGroupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only.
     */
    private HongBaoGroupActivity injectHongBaoGroupActivity(HongBaoGroupActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * HongBaoGroupFragment's builder.
   */
  final class HongBaoGroupFragmentSubcomponentBuilder
      extends HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.Builder {
    private HongBaoGroupFragment fragment;

    @Override
    public HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            HongBaoGroupFragment.class.getCanonicalName() + " must be set");
      }
      return new HongBaoGroupFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HongBaoGroupFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HongBaoGroupFragmentSubcomponentImpl
      implements HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent {
    private HongBaoGroupFragmentSubcomponentImpl(HongBaoGroupFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HongBaoGroupFragment fragment) {
      injectHongBaoGroupFragment(fragment);
    }

    /**
     * One own member, the contract presenter from hongBaoGroupCtrler().
     */
    private HongBaoGroupFragment injectHongBaoGroupFragment(HongBaoGroupFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      HongBaoGroupFragment_MembersInjector.injectHongBaoGroupCtrler(
          instance, AppComponentImpl.this.hongBaoGroupCtrler());
      return instance;
    }
  }

  /**
   * HongBaoListActivity's builder.
   */
  final class HongBaoListActivitySubcomponentBuilder
      extends HongBaoListActivityModule.HongBaoListActivitySubcomponent.Builder {
    private HongBaoListActivity activity;

    @Override
    public HongBaoListActivityModule.HongBaoListActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            HongBaoListActivity.class.getCanonicalName() + " must be set");
      }
      return new HongBaoListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HongBaoListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class HongBaoListActivitySubcomponentImpl
      implements HongBaoListActivityModule.HongBaoListActivitySubcomponent {
    private HongBaoListActivitySubcomponentImpl(HongBaoListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HongBaoListActivity activity) {
      injectHongBaoListActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Base members only.
     */
    private HongBaoListActivity injectHongBaoListActivity(HongBaoListActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      return instance;
    }
  }

  /**
   * HongBaoListFragment's builder.
   */
  final class HongBaoListFragmentSubcomponentBuilder
      extends HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.Builder {
    private HongBaoListFragment fragment;

    @Override
    public HongBaoListFragmentModule.HongBaoListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            HongBaoListFragment.class.getCanonicalName() + " must be set");
      }
      return new HongBaoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HongBaoListFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HongBaoListFragmentSubcomponentImpl
      implements HongBaoListFragmentModule.HongBaoListFragmentSubcomponent {
    private HongBaoListFragmentSubcomponentImpl(HongBaoListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HongBaoListFragment fragment) {
      injectHongBaoListFragment(fragment);
    }

    /**
     * A handler, hongBaoListCtrler(), router and cache after the base six.
     */
    private HongBaoListFragment injectHongBaoListFragment(HongBaoListFragment instance) {
      BaseFragmentInjector.injectActivityCtrler(instance, AppComponentImpl.this.activityCtrler());
      BaseFragmentInjector.injectHlRouter(instance, AppComponentImpl.this.hlRouter.get());
      BaseFragmentInjector.injectAppConfig(instance, AppComponentImpl.this.appConfig.get());
      BaseFragmentInjector.injectHlCache(instance, AppComponentImpl.this.hlCache.get());
      BaseFragmentInjector.injectUtilsHelper(instance, AppComponentImpl.this.utilsHelper.get());
      BaseFragmentInjector.injectShareUtils(instance, AppComponentImpl.this.shareUtils.get());
      HongBaoListFragment_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      HongBaoListFragment_MembersInjector.injectHongBaoListPresenter(
          instance, AppComponentImpl.this.hongBaoListCtrler());
      HongBaoListFragment_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      HongBaoListFragment_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      return instance;
    }
  }

  /**
   * ResultDialog's builder.
   */
  final class ResultDialogSubcomponentBuilder
      extends ResultDialogModule.ResultDialogSubcomponent.Builder {
    private ResultDialog dialog;

    @Override
    public ResultDialogModule.ResultDialogSubcomponent build() {
      if (dialog == null) {
        throw new IllegalStateException(ResultDialog.class.getCanonicalName() + " must be set");
      }
      return new ResultDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ResultDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  private final class ResultDialogSubcomponentImpl
      implements ResultDialogModule.ResultDialogSubcomponent {
    private ResultDialogSubcomponentImpl(ResultDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(ResultDialog dialog) {
      injectResultDialog(dialog);
    }

    /**
     * No base-class members; socialCtrler() and a handler are per call, while cache, router and
     * shareUtils are singletons.
     */
    private ResultDialog injectResultDialog(ResultDialog instance) {
      ResultDialog_MembersInjector.injectSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      ResultDialog_MembersInjector.injectHandler(
          instance, ProvideHandlerFactory.proxyProvide(AppComponentImpl.this.appModule));
      ResultDialog_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      ResultDialog_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      ResultDialog_MembersInjector.injectShareUtils(
          instance, AppComponentImpl.this.shareUtils.get());
      return instance;
    }
  }

  /**
   * MorningAwardActivity's builder.
   */
  final class MorningAwardActivitySubcomponentBuilder
      extends MorningAwardActivityModule.MorningAwardActivitySubcomponent.Builder {
    private MorningAwardActivity activity;

    @Override
    public MorningAwardActivityModule.MorningAwardActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            MorningAwardActivity.class.getCanonicalName() + " must be set");
      }
      return new MorningAwardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MorningAwardActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class MorningAwardActivitySubcomponentImpl
      implements MorningAwardActivityModule.MorningAwardActivitySubcomponent {
    private MorningAwardActivitySubcomponentImpl(MorningAwardActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MorningAwardActivity activity) {
      injectMorningAwardActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> childInjector() {
      return dagger.android.m.a(
          AppComponentImpl.this.injectorFactories(),
          Collections.emptyMap(),
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * After the base pair, morningAwardCtrler() (the one ctrler without a handler) and
     * socialCtrler() per call, plus three singletons.
     */
    private MorningAwardActivity injectMorningAwardActivity(MorningAwardActivity instance) {
      BaseActivity_MembersInjector.injectChildInjector(instance, childInjector());
      BaseActivity_MembersInjector.injectActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      MorningAwardActivity_MembersInjector.injectMorningAwardCtrler(
          instance, AppComponentImpl.this.morningAwardCtrler());
      MorningAwardActivity_MembersInjector.injectHlCache(
          instance, AppComponentImpl.this.hlCache.get());
      MorningAwardActivity_MembersInjector.injectHlRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      MorningAwardActivity_MembersInjector.injectSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      MorningAwardActivity_MembersInjector.injectShareUtils(
          instance, AppComponentImpl.this.shareUtils.get());
      return instance;
    }
  }

  /**
   * MorningAwardRecordDialog's builder.
   */
  final class MorningAwardRecordDialogSubcomponentBuilder
      extends MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.Builder {
    private MorningAwardRecordDialog dialog;

    @Override
    public MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent build() {
      if (dialog == null) {
        throw new IllegalStateException(
            MorningAwardRecordDialog.class.getCanonicalName() + " must be set");
      }
      return new MorningAwardRecordDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MorningAwardRecordDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Empty subcomponent, like PopupDialog's.
   */
  private final class MorningAwardRecordDialogSubcomponentImpl
      implements MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent {
    private MorningAwardRecordDialogSubcomponentImpl(
        MorningAwardRecordDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(MorningAwardRecordDialog dialog) {
      // Nothing to inject.
    }
  }

  /**
   * HLLayerActivity's builder.
   */
  final class HLLayerActivitySubcomponentBuilder
      extends HLLayerActivityModule.HLLayerActivitySubcomponent.Builder {
    private HLLayerActivity activity;

    @Override
    public HLLayerActivityModule.HLLayerActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            HLLayerActivity.class.getCanonicalName() + " must be set");
      }
      return new HLLayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HLLayerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class HLLayerActivitySubcomponentImpl
      implements HLLayerActivityModule.HLLayerActivitySubcomponent {
    private HLLayerActivitySubcomponentImpl(HLLayerActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HLLayerActivity activity) {
      injectHLLayerActivity(activity);
    }

    /**
     * No child injector and no BaseActivity members; instead nine own setters, two of them per
     * call (socialCtrler(), mineCtrler()), plus actionManager, which otherwise only HeadlineApp
     * receives.
     */
    private HLLayerActivity injectHLLayerActivity(HLLayerActivity instance) {
      HLLayerActivity_MembersInjector.injectMHLCache(
          instance, AppComponentImpl.this.hlCache.get());
      HLLayerActivity_MembersInjector.injectMHLRouter(
          instance, AppComponentImpl.this.hlRouter.get());
      HLLayerActivity_MembersInjector.injectMActivityStack(
          instance, AppComponentImpl.this.activityStack.get());
      HLLayerActivity_MembersInjector.injectMNetModel(
          instance, AppComponentImpl.this.netModel.get());
      HLLayerActivity_MembersInjector.injectMSocialCtrler(
          instance, AppComponentImpl.this.socialCtrler());
      HLLayerActivity_MembersInjector.injectMActionManager(
          instance, AppComponentImpl.this.actionManager.get());
      HLLayerActivity_MembersInjector.injectMMsgBus(
          instance, AppComponentImpl.this.eventBus.get());
      HLLayerActivity_MembersInjector.injectMShareUtils(
          instance, AppComponentImpl.this.shareUtils.get());
      HLLayerActivity_MembersInjector.injectMMineCtrler(
          instance, AppComponentImpl.this.mineCtrler());
      return instance;
    }
  }

  /**
   * Collects the two modules; both setters are required, they can be called in any order, and a
   * later call replaces the earlier module.
   */
  public static final class Builder {
    /**
     * Source of every provider in initialize() except appStarter.
     */
    private AppModule appModule;

    /**
     * Read only when initialize() creates appStarter.
     */
    private UtilModule utilModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Checks appModule first, so when both modules are missing the message names AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (utilModule == null) {
        throw new IllegalStateException(UtilModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so the null check in build() only
     * catches a setter that was never called.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection as setAppModule; returns this for chaining.
     */
    public Builder setUtilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }
  }
}
