/*
 * Fills a MyFavoriteFragment's dependencies from ten javax.inject providers held in fields.
 * injectMembers first hands six values to BaseFragmentInjector for the base-fragment fields, then
 * sets six of the fragment's own fields through the static inject methods below, which assign them
 * directly. The Navigator and AccountProvider providers feed both groups, so each is asked for a
 * value twice per injection.
 */
package com.ralreza.prototype.ui.fragment;

import javax.inject.Provider;

import com.ralreza.library.utils.Utils;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.base.TokenStore;
import com.ralreza.prototype.mvp.presenter.ApiClient;
import com.ralreza.prototype.mvp.presenter.FavoriteRepository;
import com.ralreza.prototype.mvp.presenter.LocalDataSource;
import com.ralreza.prototype.mvp.presenter.ShareService;
import com.ralreza.prototype.ui.base.BaseFragmentInjector;

import dagger.MembersInjector;

public final class MyFavoriteFragmentInjector implements MembersInjector<MyFavoriteFragment> {

  /**
   * Providers are kept rather than values, so get() runs on every injectMembers call and each
   * injection receives whatever its binding supplies at that moment.
   */
  private final Provider<ApiClient> f;

  private final Provider<Navigator> u;

  private final Provider<AppRouter> ac;

  private final Provider<AccountProvider> ct;

  private final Provider<Utils> us;

  private final Provider<com.ralreza.prototype.util.PreferenceStore> im;

  private final Provider<LocalDataSource> fp;

  private final Provider<FavoriteRepository> fr;

  private final Provider<TokenStore> tk;

  private final Provider<ShareService> se;

  public MyFavoriteFragmentInjector(Provider<ApiClient> dlBuilderProvider,
      Provider<Navigator> webProvider,
      Provider<AppRouter> webApiProvider,
      Provider<AccountProvider> listenersProvider,
      Provider<Utils> utilsProvider,
      Provider<com.ralreza.prototype.util.PreferenceStore> imageProvider,
      Provider<LocalDataSource> favoritePresenterProvider,
      Provider<FavoriteRepository> favoriteRepoProvider, Provider<TokenStore> tokenProvider, Provider<ShareService> sessionProvider) {
    this.f = dlBuilderProvider;
    this.u = webProvider;
    this.ac = webApiProvider;
    this.ct = listenersProvider;
    this.us = utilsProvider;
    this.im = imageProvider;
    this.fp = favoritePresenterProvider;
    this.fr = favoriteRepoProvider;
    this.tk = tokenProvider;
    this.se = sessionProvider;
  }

  /**
   * Static factory that builds the injector with the same ten providers in the same order and
   * returns it as the MembersInjector interface.
   */
  public static MembersInjector<MyFavoriteFragment> create(
      Provider<ApiClient> dlBuilderProvider,
      Provider<Navigator> webProvider,
      Provider<AppRouter> webApiProvider,
      Provider<AccountProvider> listenersProvider,
      Provider<Utils> utilsProvider,
      Provider<com.ralreza.prototype.util.PreferenceStore> imageProvider,
      Provider<LocalDataSource> favoritePresenterProvider,
      Provider<FavoriteRepository> favoriteRepoProvider, Provider<TokenStore> tokenProvider, Provider<ShareService> sessionProvider) {
    return new MyFavoriteFragmentInjector(
        dlBuilderProvider, webProvider, webApiProvider, listenersProvider, utilsProvider, imageProvider, favoritePresenterProvider, favoriteRepoProvider, tokenProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MyFavoriteFragment instance) {
    // Base fields are set before the fragment's own fields; each line makes its own get() call, so
    // lines share a value only if the binding itself returns one shared instance.
    BaseFragmentInjector.injectApiClient(instance, f.get());
    BaseFragmentInjector.injectNavigator(instance, u.get());
    BaseFragmentInjector.injectAppRouter(instance, ac.get());

    BaseFragmentInjector.injectAccountProvider(instance, ct.get());
    BaseFragmentInjector.injectUtils(instance, us.get());
    BaseFragmentInjector.injectPreferenceStore(instance, im.get());
    injectFavoritePresenter(instance, fp.get());
    injectFavoriteRepo(instance, fr.get());
    // Second get() on the Navigator and AccountProvider providers: navigator and accountProvider
    // hold the same objects as the base fields only when those bindings return shared instances.
    injectUser(instance,u.get());
    injectAccount(instance,ct.get());
    injectToken(instance, tk.get());
    injectSession(instance, se.get());
  }

  /**
   * The static setters assign fields directly, so the target fields must stay non-private and
   * visible from this package; there is no null check, so a provider returning null leaves the
   * field null.
   */
  public static void injectFavoritePresenter(
      MyFavoriteFragment instance, LocalDataSource favoritePresenter) {
    instance.favoritePresenter = favoritePresenter;
  }

  public static void injectFavoriteRepo(
      MyFavoriteFragment instance, FavoriteRepository favoriteRepo) {
    instance.favoriteRepository = favoriteRepo;
  }

  public static void injectUser(
          MyFavoriteFragment instance, Navigator user) {
    instance.navigator = user;
  }

  public static void injectAccount(
          MyFavoriteFragment instance, AccountProvider ck) {
    instance.accountProvider = ck;
  }

  public static void injectToken(
      MyFavoriteFragment instance, TokenStore token) {
    instance.tokenStore = token;
  }

  public static  void injectSession(MyFavoriteFragment instance, ShareService session) {
    instance.shareService = session;
  }

}
