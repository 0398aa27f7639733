package com.ralreza.prototype.push.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.prototype.push.PushManager;

/** No push SDK is in the build: the bound alias is kept on the device (file "push"). */
public class PushManagerImpl implements PushManager {
    private final SharedPreferences preferences;

    public PushManagerImpl(Application application) {
        preferences = application.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    @Override
    public void bind(String alias) {
        preferences.edit().putString("alias", alias).apply();
    }

    @Override
    public void unbind() {
        preferences.edit().remove("alias").apply();
    }
}
