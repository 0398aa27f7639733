package com.ralreza.prototype.manager;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.data.proto.ShareEnums;

/** The share helper (AppComponentImpl's ShareUtils): what it needs to share and to follow a share's route. */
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

    /** Sends a share's title and link to the app the user picks. */
    public void share(AppCompatActivity activity, ShareEnums.ShareResult result) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, result.getTitle())
                .putExtra(Intent.EXTRA_TEXT, result.getTitle() + "\n" + result.getContent() + "\n" + result.getUrl());
        activity.startActivity(Intent.createChooser(send, result.getTitle()));
    }
}
