/*
 * Dagger members injector that fills a MineFragment's fields from ten providers. injectMembers
 * first sets the base fragment fields through BaseFragmentInjector, then the fragment's own fields
 * through the static inject methods below. Several providers serve both groups, so the account,
 * navigator and router dependencies are each requested twice per injection. Call injectMembers
 * once the fragment exists and before any code reads these fields, because the click and refresh
 * listeners in this package read presenter, navigator, userManager and shareService directly.
 */
package com.ralreza.prototype.ui.fragment.mine;

import com.ralreza.library.utils.Utils;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.mvp.presenter.ApiClient;
import com.ralreza.prototype.mvp.presenter.MinePresenter;
import com.ralreza.prototype.mvp.presenter.ShareService;
import com.ralreza.prototype.storage.PreferenceStore;
import com.ralreza.prototype.ui.base.BaseFragmentInjector;

import dagger.MembersInjector;

import image.loader.core.config.ImageConfig;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {

    /**
     * Providers are stored, not resolved, so nothing is obtained until injectMembers runs, and
     * each get happens at injection time.
     */
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Named for a session but typed as AppRouter; it feeds both the base router field and the
     * fragment's session field.
     */
    private final Provider<AppRouter> sessionProvider;
    private final Provider<AccountProvider> userManagerProvider;
    private final Provider<Utils> utilsProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<MinePresenter> presenterProvider;
    private final Provider<ActionListener> statsProvider;
    private final Provider<ImageConfig> imageLoaderProvider;
    private final Provider<ShareService> shareServiceProvider;

    public MineFragment_MembersInjector(
            Provider<ApiClient> apiClientProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AppRouter> sessionProvider,
            Provider<AccountProvider> userManagerProvider,
            Provider<Utils> utilsProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<MinePresenter> presenterProvider,
            Provider<ActionListener> statsProvider,
            Provider<ImageConfig> imageLoaderProvider,
            Provider<ShareService> shareServiceProvider) {
        this.apiClientProvider = apiClientProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.userManagerProvider = userManagerProvider;
        this.utilsProvider = utilsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.presenterProvider = presenterProvider;
        this.statsProvider = statsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.shareServiceProvider = shareServiceProvider;
    }

    /**
     * Static factory taking the same ten providers in the same order as the constructor; it adds
     * no caching or checks.
     */
    public static MembersInjector<MineFragment> create(
            Provider<ApiClient> apiClientProvider,
            Provider<Navigator> navigatorProvider,
            Provider<AppRouter> sessionProvider,
            Provider<AccountProvider> userManagerProvider,
            Provider<Utils> utilsProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<MinePresenter> presenterProvider,
            Provider<ActionListener> statsProvider,
            Provider<ImageConfig> imageLoaderProvider,
            Provider<ShareService> shareServiceProvider) {
        return new MineFragment_MembersInjector(apiClientProvider, navigatorProvider,
                sessionProvider, userManagerProvider, utilsProvider, preferenceStoreProvider,
                presenterProvider, statsProvider, imageLoaderProvider, shareServiceProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // Base fields are filled before the subclass assignments below, and each get call may
        // return a new or a shared object, depending on the provider's scope.
        BaseFragmentInjector.injectApiClient(instance, apiClientProvider.get());
        BaseFragmentInjector.injectNavigator(instance, navigatorProvider.get());
        BaseFragmentInjector.injectAppRouter(instance, sessionProvider.get());
        BaseFragmentInjector.injectAccountProvider(instance, userManagerProvider.get());
        BaseFragmentInjector.injectUtils(instance, utilsProvider.get());
        BaseFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
        // userManagerProvider is read a second time, so whether userManager is the same object as
        // the base AccountProvider field depends on that provider's scoping.
        injectUserManager(instance, userManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        // Same router provider as injectAppRouter above, now stored in the fragment's own session
        // field.
        injectSession(instance, sessionProvider.get());
        injectStats(instance, statsProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectShareService(instance, shareServiceProvider.get());
    }

    /**
     * These static setters write straight to MineFragment fields, so those fields must be visible
     * within this package, and the setters can be called alone without an injector.
     */
    public static void injectUserManager(MineFragment instance, AccountProvider AccountProvider) {
        instance.userManager = AccountProvider;
    }

    public static void injectNavigator(MineFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(MineFragment instance, MinePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSession(MineFragment instance, AppRouter session) {
        instance.session = session;
    }

    public static void injectStats(MineFragment instance, ActionListener stats) {
        instance.stats = stats;
    }

    public static void injectImageLoader(MineFragment instance, ImageConfig imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectShareService(MineFragment instance, ShareService shareService) {
        instance.shareService = shareService;
    }
}
