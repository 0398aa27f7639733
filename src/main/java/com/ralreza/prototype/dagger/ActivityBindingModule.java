/*
 * Declares which activities, fragments and dialogs can receive member injection, and includes
 * AppModule2 and AppModule so their bindings are visible to the injectors declared here. Each
 * abstract method annotated with @ContributesAndroidInjector makes Dagger create a subcomponent
 * for the returned type and register its factory under that class, where dagger.android looks it
 * up when an instance asks to be injected. The methods are never called; only their return types
 * and annotations matter, so adding a screen means adding one such method with the right return
 * type.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.prototype.hongbaolist.HongBaoListActivity;
import com.ralreza.prototype.hongbaolist.HongBaoListFragment;
import com.ralreza.prototype.hongbaolist.ResultDialog;
import com.ralreza.prototype.readdetail.ReadDetailActivity;
import com.ralreza.prototype.readdetail.ReadDetailFragment;
import com.ralreza.prototype.readtask.ReadTaskActivity;
import com.ralreza.prototype.readtask.ReadTaskFragment;
import com.ralreza.prototype.ui.activity.ArticleSearchActivity;
import com.ralreza.prototype.ui.activity.BindPhoneActivity;
import com.ralreza.prototype.ui.activity.JJTokActivity;
import com.ralreza.prototype.ui.activity.MainActivity;
import com.ralreza.prototype.ui.activity.OAuthActivity;
import com.ralreza.prototype.ui.activity.ProfileActivity;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.ui.dialog.MorningAwardRecordDialog;
import com.ralreza.prototype.ui.fragment.BindPhoneFragment;
import com.ralreza.prototype.ui.fragment.MainFragment;
import com.ralreza.prototype.ui.fragment.MobileLoginFragment;
import com.ralreza.prototype.ui.fragment.RegisterFragment;
import com.ralreza.prototype.ui.fragment.ResetPwdFragment;
import com.ralreza.prototype.ui.fragment.SearchFragment;
import com.ralreza.prototype.ui.fragment.SplashFragment;
import com.ralreza.prototype.ui.fragment.UserInfoFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * AppComponent lists only this module and the support injection module, so AppModule2 and
 * AppModule reach the graph through this includes list; removing one here removes its bindings
 * from every injector below.
 */
@Module(includes = {AppModule2.class, AppModule.class})
public abstract class ActivityBindingModule {
    // This entry carries no scope annotation, so its subcomponent cannot hold @ActivityScope
    // bindings, unlike most entries here.
    @ContributesAndroidInjector
    abstract BaseActivity baseActivity();
    // @ActivityScope scopes the created subcomponent, and one subcomponent is built per injected
    // instance, so a binding scoped this way is shared only within the injection of a single
    // MainActivity object.
    @ActivityScope
    @ContributesAndroidInjector
    abstract MainActivity mainActivity();
    @ActivityScope
    @ContributesAndroidInjector
    abstract MainFragment mainFragment();
    // Injectors are found by the instance's concrete runtime class, so this entry serves only
    // objects whose class is exactly BaseFragment; a subclass needs its own entry.
    @ActivityScope
    @ContributesAndroidInjector
    abstract BaseFragment baseFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ReadDetailFragment readDetailFragment();
    @ActivityScope
    @ContributesAndroidInjector
    abstract ReadDetailActivity readDetailActivity();
    @ActivityScope
    @ContributesAndroidInjector
    abstract ReadTaskFragment readTaskFragment();
    @ActivityScope
    @ContributesAndroidInjector
    abstract ReadTaskActivity readTaskActivity();
    @ActivityScope
    @ContributesAndroidInjector
    abstract HongBaoListFragment hongBaoListFragment();
    @ActivityScope
    @ContributesAndroidInjector
    abstract HongBaoListActivity hongBaoListActivity();
    @ActivityScope
    @ContributesAndroidInjector
    abstract ResultDialog resultDialog();
    @ActivityScope
    @ContributesAndroidInjector
    abstract HongBaoGroupFragment hongBaoGroupFragment();
    @ActivityScope
    @ContributesAndroidInjector
    abstract HongBaoGroupActivity hongBaoGroupActivity();

    // The login and account fragments from here down follow the same pattern: one scoped
    // subcomponent per class, each able to use the bindings of the included modules.
    @ActivityScope
    @ContributesAndroidInjector
    abstract SplashFragment splashFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract RegisterFragment registerFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract UserInfoFragment userInfoFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract BindPhoneFragment bindPhoneFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract BindPhoneActivity bindPhoneActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MobileLoginFragment mobileLoginFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ProfileActivity profileActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract OAuthActivity oAuthActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ResetPwdFragment resetPwdFragment();
    @ActivityScope
    @ContributesAndroidInjector
    abstract SearchFragment searchFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ArticleSearchActivity articleSearchActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MorningAwardRecordDialog morningAwardRecordDialog();

    // Like BaseActivity, JJTokActivity's injector is unscoped, so it cannot use @ActivityScope
    // bindings.
    @ContributesAndroidInjector
    abstract JJTokActivity jjTokActivity();
}
