/*
 * Dagger module that builds the app's object graph from one Application. Platform and library
 * helpers are each created once per @Singleton component: the preferences-backed ImageConfig, the
 * image loader, the Room database, the EventBus wrapper, push and the HTTP client. Feature
 * repositories and presenters are built on demand from those helpers. Data flows Application →
 * ImageConfig/ImageLoader → DeviceIdProvider/AccountProvider → ApiClient → repositories and
 * presenters, most of which take ApiClient and BaseContext. Dagger orders creation by parameter
 * types, not by method order, and rejects dependency cycles at compile time. Methods without
 * @Singleton run again for every injection site.
 */
package com.ralreza.prototype.dagger;

import android.app.Application;
import androidx.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.library.base.ActivityStackImpl;
import com.ralreza.library.base.BaseContext;
import com.ralreza.library.utils.Utils;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppLifecycle;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Dao;
import com.ralreza.prototype.base.DeviceIdProvider;
import com.ralreza.prototype.base.DexManager;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.base.TaskExecutor;
import com.ralreza.prototype.base.controller.AppController;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.domain.repository.AccountPresenter;
import com.ralreza.prototype.domain.repository.AccountRepository;
import com.ralreza.prototype.domain.repository.ArticleRepository;
import com.ralreza.prototype.domain.repository.ChannelRepository;
import com.ralreza.prototype.domain.repository.ConfigRepository;
import com.ralreza.prototype.domain.repository.FeedbackRepository;
import com.ralreza.prototype.domain.repository.HBPresenter;
import com.ralreza.prototype.domain.repository.HistoryRepository;
import com.ralreza.prototype.domain.repository.InviteRepository;
import com.ralreza.prototype.domain.repository.ListRepository;
import com.ralreza.prototype.domain.repository.MessageRepository;
import com.ralreza.prototype.domain.repository.MinePresenter;
import com.ralreza.prototype.domain.repository.NoticeRepository;
import com.ralreza.prototype.domain.repository.ProtoRouter;
import com.ralreza.prototype.domain.repository.RankRepository;
import com.ralreza.prototype.domain.repository.RegisterPresenter;
import com.ralreza.prototype.domain.repository.RemoteDataSource;
import com.ralreza.prototype.domain.repository.SearchRepository;
import com.ralreza.prototype.domain.repository.SettingsRepository;
import com.ralreza.prototype.domain.repository.ShareService;
import com.ralreza.prototype.domain.repository.SignInRepository;
import com.ralreza.prototype.domain.repository.TaskRepository;
import com.ralreza.prototype.domain.repository.WalletRepository;
import com.ralreza.prototype.domain.repository.WithdrawRepository;
import com.ralreza.prototype.domain.repository.impl.AccountPresenterImpl;
import com.ralreza.prototype.domain.repository.impl.AccountRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.ArticleRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.ChannelRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.ConfigRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.FeedbackRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.HBPresenterImpl;
import com.ralreza.prototype.domain.repository.impl.HistoryRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.InviteRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.ListRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.MessageRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.MinePresenterImpl;
import com.ralreza.prototype.domain.repository.impl.NoticeRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.ProtoRouterImpl;
import com.ralreza.prototype.domain.repository.impl.RankRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.RegisterPresenterImpl;
import com.ralreza.prototype.domain.repository.impl.RemoteDataSourceImpl;
import com.ralreza.prototype.domain.repository.impl.SearchRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.SettingsRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.ShareServiceImpl;
import com.ralreza.prototype.domain.repository.impl.SignInRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.TaskRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.WalletRepositoryImpl;
import com.ralreza.prototype.domain.repository.impl.WithdrawRepositoryImpl;
import com.ralreza.prototype.group.ChatRepository;
import com.ralreza.prototype.group.GroupManager;
import com.ralreza.prototype.group.GroupPresenter;
import com.ralreza.prototype.group.GroupRepository;
import com.ralreza.prototype.agreement.AgreementManager;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupPresenter;
import com.ralreza.prototype.hongbaogroups.HongbaoGroupsScreen;
import com.ralreza.prototype.hongbaolist.HongBaoListPresenter;
import com.ralreza.prototype.hongbaolist.HongBaoListScreen;
import com.ralreza.prototype.manager.PreferenceStore;
import com.ralreza.prototype.readdetail.ReadDetailContract;
import com.ralreza.prototype.readdetail.ReadDetailPresenter;
import com.ralreza.prototype.readtask.ReadTaskContract;
import com.ralreza.prototype.readtask.ReadTaskPresenterImpl;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.network.binding.DataBinder;
import com.ralreza.prototype.network.binding.impl.DataBinderImpl;
import com.ralreza.prototype.network.okhttp.OkHttpService;
import com.ralreza.prototype.push.PushManager;
import com.ralreza.prototype.push.impl.PushManagerImpl;
import com.ralreza.prototype.session.SessionManager;
import com.umeng.socialize.UMShareAPI;

import lib.image.cache.core.ImageConfig;
import lib.image.cache.core.ImageLoader;
import lib.image.cache.core.impl.ImageLoaderImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger 模块类，用来构建依赖关系
 */
@Module
public class AppModule2 {

    /**
     * Passed unchanged to ImageLoaderImpl in provideDatabaseHelper; nothing else in this module
     * reads it.
     */
    private final int version = 1;
    /**
     * The only Context source in the module. Because the constructor needs it, Dagger cannot
     * create this module itself, so an instance must be supplied when the component is built.
     */
    private final Application application;

    public AppModule2(Application application) {
        this.application = application;
    }

    /**
     * Exposes the Application as a plain Context binding; ApiClient and AgreementManager receive
     * this same object, so they hold the application context rather than any Activity.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    /**
     * One Utils for the lifetime of the component, built around the Application.
     */
    @Provides
    @Singleton
    public Utils provideUtilsHelper() {
        return new Utils(application);
    }

    /**
     * Unscoped, so every injection site gets its own new BaseContext. The repositories and
     * presenters below never share one, while singletons such as AppController keep the one they
     * got when created.
     */
    @Provides
    public BaseContext provideBaseHelper() {
        return new BaseContext();
    }

    /**
     * Wraps the process-wide default EventBus, so events posted through this ActionListener reach
     * subscribers registered on EventBus.getDefault() anywhere else, and the reverse.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public ActionListener provideEventBus() {
        return new ActionListener(org.greenrobot.eventbus.EventBus.getDefault());
    }

    /**
     * Backs ImageConfig with a SharedPreferences file under a fixed name, which MODE_PRIVATE
     * limits to this app. AppRouter, DeviceIdProvider and AppLifecycle all receive this one
     * instance, so they read and write the same file. Renaming the file would start from empty
     * preferences.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public ImageConfig provideSharedPreferences() {
        SharedPreferences sharedPreferences = application
                .getSharedPreferences("com.ralreza.adv.hhz", Context.MODE_PRIVATE);
        return new ImageConfig(sharedPreferences);
    }


    /**
     * Built with the module's version constant; AccountProvider, MinePresenter and DataBinder all
     * share this one instance.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public ImageLoader provideDatabaseHelper() {
        return new ImageLoaderImpl(application, version);
    }


    /**
     * Room database stored under a fixed file name. fallbackToDestructiveMigration makes Room drop
     * and recreate its tables when the schema version changes without a matching Migration, so
     * stored rows are lost on such an upgrade. It is scoped so that Dao and the channel, article
     * and remote-data repositories use one database instance.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public HLDatabase provideDatabase() {
        return Room.databaseBuilder(application, HLDatabase.class, "database-hl").fallbackToDestructiveMigration().build();
    }


    /**
     * Single PushManagerImpl bound to the Application.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public PushManager provideCacheManager() {
        return new PushManagerImpl(application);
    }


    /**
     * HTTP client backed by OkHttpService. It needs DeviceIdProvider, ActionListener and
     * AccountProvider, so Dagger creates those first. Nearly every repository and presenter below
     * depends on this one instance.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public ApiClient provideDataSource(Context context, DeviceIdProvider deviceIdProvider,
                                       ActionListener actionListener, AccountProvider accountProvider) {
        return new OkHttpService(context, deviceIdProvider, actionListener, accountProvider);
    }

    /**
     * AppRouter is built over the shared ImageConfig; PreferenceStore and SettingsRepository
     * receive this same AppRouter.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public AppRouter provideSettings(ImageConfig imageConfig) {
        return new AppRouter(imageConfig);
    }


    /**
     * DeviceIdProvider takes the Application and the shared ImageConfig; ApiClient and
     * AppLifecycle depend on it.
     */
    @Provides
    @Singleton
    public DeviceIdProvider provideStore(ImageConfig imageConfig) {
        return new DeviceIdProvider(application, imageConfig);
    }


    /**
     * One ActivityStackImpl per component, handed to Navigator.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public ActivityStack provideLibraryBase() {
        return new ActivityStackImpl();
    }



    /**
     * AccountProvider depends only on ImageLoader. ApiClient depends on AccountProvider, so adding
     * an ApiClient parameter here would form a cycle that Dagger rejects.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public AccountProvider provideAccountProvider(ImageLoader imageLoader) {
        return new AccountProvider(imageLoader);
    }

    /**
     * Single Dao over the scoped database; it is also exposed as TaskExecutor below.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public Dao provideDao(HLDatabase database) {
        return new Dao(database);
    }

    /**
     * Unscoped, but it returns the singleton Dao, so every TaskExecutor injection receives that
     * same Dao object. This compiles only because Dao is a subtype of TaskExecutor.
     */
    @Provides
    public TaskExecutor provideTaskExecutor(Dao dao) {
        return dao;
    }

    /**
     * AppLifecycle gets the Application plus the scoped DeviceIdProvider, AccountProvider and
     * ImageConfig, sharing those objects with ApiClient and the rest of the graph.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public AppLifecycle provideNotifier(DeviceIdProvider deviceIdProvider,
                                        AccountProvider accountProvider,
                                        ImageConfig imageConfig) {
        return new AppLifecycle(application, deviceIdProvider, accountProvider, imageConfig);
    }


    /**
     * DexManager receives the Application and a constant false second argument.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public DexManager provideAppState() {
        return new DexManager(application, false);
    }


    /**
     * Navigator combines AccountProvider, ActivityStack and ActionListener; PreferenceStore and
     * AppController both take this one instance.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public Navigator provideTaskRunner(AccountProvider accountProvider, ActivityStack activityStack,
                                       ActionListener actionListener) {
        return new Navigator(accountProvider, activityStack, actionListener);
    }


    /**
     * PreferenceStore needs Navigator, so the Navigator singleton is built before it and is then
     * shared by PreferenceStore and AppController.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public PreferenceStore provideSessionManager(AccountProvider accountProvider,
                                                 AppRouter appRouter,
                                                 ActionListener actionListener,
                                                 Navigator navigator) {
        return new PreferenceStore(application, accountProvider, appRouter, actionListener, navigator);
    }


    /**
     * Top-level singleton built from nine bindings; the ApiClient parameter is named dataSource
     * here but is the shared singleton. ShareService is unscoped, so the ShareServiceImpl created
     * for this call stays with AppController for its whole life. Other injection sites get
     * different ShareServiceImpl objects.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    public AppController provideAppController(Utils utils, BaseContext baseContext,
                                              ActionListener actionListener, ApiClient dataSource,
                                              Navigator navigator, ShareService share,
                                              PreferenceStore preferenceStore,
                                              AccountProvider accountProvider,
                                              DexManager dexManager) {
        return new AppController(utils, baseContext, actionListener, dataSource,
                navigator, share, preferenceStore, accountProvider, dexManager);
    }

    /**
     * AgreementManager gets the Context binding, which is the Application, and the shared
     * AccountProvider.
     */
    @Provides
    @Singleton
    AgreementManager provideManager(Context context, AccountProvider accountProvider) {
        return new AgreementManager(context, accountProvider);
    }

    /**
     * Singleton ChatRepository over ApiClient, its own BaseContext, AccountProvider and
     * ActionListener; SessionManager receives this instance.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    ChatRepository provideGroupCache(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new ChatRepository(apiClient, baseContext, accountProvider, actionListener);
    }

    /**
     * Singleton GroupManager with the same four inputs; AppModuleGroupManagerFactory calls this
     * method to build it.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    GroupManager provideGroupRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new GroupManager(apiClient, baseContext, accountProvider, actionListener);
    }


    /**
     * Singleton GroupRepository; it goes to SessionManager as the fourth constructor argument.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    GroupRepository provideGroupLoader(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new GroupRepository(apiClient, baseContext, accountProvider, actionListener);
    }

    /**
     * GroupPresenter takes no ActionListener, unlike the other three group bindings.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    GroupPresenter provideService(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider) {
        return new GroupPresenter(apiClient, baseContext, accountProvider);
    }


    /**
     * Aggregates the four group singletons. Dagger builds each of them before this method runs, so
     * SessionManager holds the same instances as every other injection site.
     */
    @SuppressWarnings("unused")
    @Provides
    @Singleton
    SessionManager provideMainService(GroupPresenter service, GroupManager repository,
                                      ChatRepository groupCache, GroupRepository groupLoader) {
        return new SessionManager(service, repository, groupCache, groupLoader);
    }


    /**
     * Every binding from here to the end is unscoped. Each injection gets a new implementation
     * object with its own BaseContext, sharing only the singleton dependencies it takes.
     */
    @Provides
    public AccountPresenter provideAccountPresenter(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new AccountPresenterImpl(apiClient, baseContext, accountProvider, actionListener);
    }


    /**
     * UMShareAPI.get is called with the Application on every injection, and its result is passed
     * as the fifth constructor argument.
     */
    @Provides
    public ProtoRouter provideProtoRouter(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext, ActionListener actionListener) {
        return new ProtoRouterImpl(apiClient, accountProvider, baseContext, actionListener, UMShareAPI.get(application));
    }

    /**
     * AppController also consumes this binding and keeps the instance it receives at creation.
     */
    @Provides
    public ShareService provideShareService(ApiClient apiClient, BaseContext baseContext) {
        return new ShareServiceImpl(apiClient, baseContext);
    }

    @Provides
    public WithdrawRepository provideWithdrawRepository(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext, ActionListener actionListener) {
        return new WithdrawRepositoryImpl(apiClient, accountProvider, baseContext, actionListener);
    }

    @Provides
    public FeedbackRepository provideFeedbackRepository(ApiClient apiClient, BaseContext baseContext) {
        return new FeedbackRepositoryImpl(apiClient, baseContext);
    }

    @Provides
    public SearchRepository provideSearchRepository(ApiClient apiClient, BaseContext baseContext) {
        return new SearchRepositoryImpl(apiClient, baseContext);
    }

    @Provides
    RankRepository provideRankRepository(ApiClient apiClient, BaseContext baseContext) {
        return new RankRepositoryImpl(apiClient, baseContext);
    }

    @Provides
    public ConfigRepository provideConfigRepository(ApiClient apiClient, BaseContext baseContext) {
        return new ConfigRepositoryImpl(apiClient, baseContext);
    }

    @Provides
    NoticeRepository provideNoticeRepository(ApiClient apiClient, BaseContext baseContext) {
        return new NoticeRepositoryImpl(apiClient, baseContext);
    }

    @Provides
    public ListRepository provideListRepository(ApiClient apiClient, BaseContext baseContext) {
        return new ListRepositoryImpl(apiClient, baseContext);
    }

    /**
     * Channel, article and remote-data objects also receive the singleton HLDatabase, so they use
     * the same Room instance as Dao.
     */
    @Provides
    public ChannelRepository provideChannelRepository(ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
        return new ChannelRepositoryImpl(apiClient, baseContext, database);
    }

    @Provides
    public ArticleRepository provideArticleRepository(ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
        return new ArticleRepositoryImpl(apiClient, baseContext, database);
    }

    @Provides
    public RemoteDataSource provideRemoteDataSource(ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
        return new RemoteDataSourceImpl(apiClient, baseContext, database);
    }

    @Provides
    public HBPresenter provideHBPresenter(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext) {
        return new HBPresenterImpl(apiClient, accountProvider, baseContext);
    }

    /**
     * Along with DataBinder, the only feature binding that also takes the shared ImageLoader.
     */
    @Provides
    public MinePresenter provideMinePresenter(ApiClient apiClient, ActionListener listener, BaseContext baseContext, AccountProvider accountProvider,
                                              ImageLoader imageLoader) {
        return new MinePresenterImpl(apiClient, listener, baseContext, accountProvider, imageLoader);
    }


    @Provides
    public RegisterPresenter provideRegisterPresenter(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new RegisterPresenterImpl(apiClient, baseContext, accountProvider, actionListener);
    }


    @Provides
    public AccountRepository provideAccountRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider) {
        return new AccountRepositoryImpl(apiClient, baseContext, accountProvider);
    }

    /**
     * The history repository reaches storage through the singleton Dao rather than through
     * HLDatabase directly.
     */
    @Provides
    public HistoryRepository provideHistoryRepository(ApiClient apiClient, BaseContext baseContext, Dao dao) {
        return new HistoryRepositoryImpl(apiClient, baseContext, dao);
    }


    @Provides
    public WalletRepository provideWalletRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new WalletRepositoryImpl(apiClient, baseContext, accountProvider, actionListener);
    }

    @Provides
    public SignInRepository provideSignInRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new SignInRepositoryImpl(apiClient, baseContext, accountProvider, actionListener);
    }

    @Provides
    public MessageRepository provideMessageRepository(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext, ActionListener actionListener) {
        return new MessageRepositoryImpl(apiClient, accountProvider, baseContext, actionListener);
    }

    @Provides
    public InviteRepository provideInviteRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new InviteRepositoryImpl(apiClient, baseContext, accountProvider, actionListener);
    }

    @Provides
    public TaskRepository provideTaskRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        return new TaskRepositoryImpl(apiClient, baseContext, accountProvider, actionListener);
    }

    /**
     * The settings repository also takes AppRouter, so it shares the ImageConfig-backed state that
     * PreferenceStore sees.
     */
    @Provides
    public SettingsRepository provideSettingsRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, AppRouter appRouter) {
        return new SettingsRepositoryImpl(apiClient, baseContext, accountProvider, appRouter);
    }


    /**
     * This and the next three methods bind nested contract interfaces to concrete presenters.
     * Dagger binds by return type, so injection sites must request the nested interface type, not
     * the implementation class.
     */
    @SuppressWarnings("unused")
    @Provides
    HongBaoListScreen.HongBaoListPresenter provideHongbaoListPresenter(ApiClient apiClient, BaseContext baseContext) {
        return new HongBaoListPresenter(apiClient, baseContext);
    }


    @SuppressWarnings("unused")
    @Provides
    HongbaoGroupsScreen.HongbaoGroupsPresenter provideHongbaoGroupsPresenter(ApiClient apiClient, BaseContext baseContext) {
        return new HongBaoGroupPresenter(apiClient, baseContext);
    }


    @SuppressWarnings("unused")
    @Provides
    ReadDetailContract.Presenter provideReadDetailPresenter(ApiClient apiClient, BaseContext baseContext) {
        return new ReadDetailPresenter(apiClient, baseContext);
    }


    @SuppressWarnings("unused")
    @Provides
    ReadTaskContract.ReadTaskPresenter provideReadTaskPresenter(ApiClient apiClient, BaseContext baseContext) {
        return new ReadTaskPresenterImpl(apiClient, baseContext);
    }

    /**
     * DataBinderImpl takes the singleton ApiClient, named dataSource here, and the shared
     * ImageLoader; each injection gets a new DataBinderImpl.
     */
    @Provides
    DataBinder provideDataBinder(ApiClient dataSource, ImageLoader imageLoader) {
        return new DataBinderImpl(dataSource, imageLoader);
    }

}
