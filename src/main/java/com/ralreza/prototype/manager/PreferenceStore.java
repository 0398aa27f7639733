package com.ralreza.prototype.manager;

import android.app.Application;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;

/** The share helper (AIC's ShareUtils): what it needs to share and to follow a share's route. */
public class PreferenceStore {
    private final Application application;
    private final AccountProvider accountProvider;
    private final AppRouter appRouter;
    private final ActionListener actionListener;
    private final Navigator navigator;

    public PreferenceStore(Application application, AccountProvider accountProvider, AppRouter appRouter, ActionListener actionListener, Navigator navigator) {
        this.application = application;
        this.accountProvider = accountProvider;
        this.appRouter = appRouter;
        this.actionListener = actionListener;
        this.navigator = navigator;
    }
}
