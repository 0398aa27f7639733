package com.ralreza.prototype.base;

import android.app.Application;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.base.controller.AppController;
import com.ralreza.prototype.dagger.AppModule;
import com.ralreza.prototype.dagger.AppModule2;
import com.ralreza.prototype.dagger.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The prototype's Application: builds the Dagger graph and injects itself; its injector serves
 * the prototype's activities (AndroidInjection); the graph's activity stack follows the
 * activities; the action handler takes the actions posted on the bus. It starts no request and
 * no screen of its own.
 */
public class HeadlineApp extends Application implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    ActivityStack activityStack;

    @Inject
    AppController appController;

    @Inject
    com.ralreza.prototype.ui.dialog.RedPacketActionHandler redPacketActionHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder().appModule(new AppModule(this)).appModule2(new AppModule2(this)).build().inject(this);
        registerActivityLifecycleCallbacks(activityStack);
        appController.start();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
