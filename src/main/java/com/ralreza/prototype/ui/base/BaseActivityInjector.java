package com.ralreza.prototype.ui.base;

import androidx.fragment.app.Fragment;

import com.ralreza.library.base.ActivityStack;

import dagger.android.DispatchingAndroidInjector;

/** Sets BaseActivity's injected fields (the committed per-screen injectors call it). */
public final class BaseActivityInjector {
    private BaseActivityInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void inject(BaseActivity instance, DispatchingAndroidInjector<Fragment> childInjector) {
        instance.childInjector = (DispatchingAndroidInjector) childInjector;
    }

    public static void inject(BaseActivity instance, ActivityStack activityStack) {
        instance.activityStack = activityStack;
    }
}
