package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.ArticleSearchActivity;
import com.ralreza.prototype.ui.activity.JJTokActivity;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.ui.dialog.MorningAwardRecordDialog;
import com.ralreza.prototype.ui.fragment.SearchFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Bindings from AppModule2 and AppModule enter the root graph through this include, so every
 * per-screen subcomponent below can use them.
 */
@Module(includes = {AppModule2.class, AppModule.class})
public abstract class ActivityBindingModule {
    // Each @ContributesAndroidInjector method yields its own subcomponent that injects the
    // returned type. This one has no scope annotation, so its subcomponent cannot hold
    // @ActivityScope bindings.
    @ContributesAndroidInjector
    abstract BaseActivity baseActivity();
    // Injectors are looked up by the exact runtime class. A subclass of BaseFragment is only
    // injected through its own entry, never through this one.
    @ActivityScope
    @ContributesAndroidInjector
    abstract BaseFragment baseFragment();
    @ActivityScope
    @ContributesAndroidInjector
    abstract SearchFragment searchFragment();

    @ActivityScope
    @ContributesAndroidInjector
    abstract ArticleSearchActivity articleSearchActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MorningAwardRecordDialog morningAwardRecordDialog();

    // Unscoped, like baseActivity(), so @ActivityScope bindings are unavailable when injecting
    // JJTokActivity.
    @ContributesAndroidInjector
    abstract JJTokActivity jjTokActivity();
}
