package com.ralreza.prototype.base.controller;

import com.ralreza.library.base.BaseContext;
import com.ralreza.library.utils.Utils;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.DexManager;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.data.proto.ActionProto.Action;
import com.ralreza.prototype.domain.repository.ShareService;
import com.ralreza.prototype.manager.PreferenceStore;
import com.ralreza.prototype.network.ApiClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's action handler (AppComponentImpl's ActionManager): once started it takes the actions posted on
 * the bus (the server's, a screen's onAction(route)), follows the route an action carries and
 * hands on the red-envelope event it carries (to MainActivity.onOpenNewHBEvent).
 */
public class AppController {
    private final ActionListener actionListener;
    private final Navigator navigator;

    public AppController(Utils utils, BaseContext baseContext, ActionListener actionListener, ApiClient apiClient,
                         Navigator navigator, ShareService shareService, PreferenceStore preferenceStore,
                         AccountProvider accountProvider, DexManager dexManager) {
        this.actionListener = actionListener;
        this.navigator = navigator;
    }

    public void start() {
        actionListener.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAction(Action action) {
        if (action.hasRoute()) navigator.navigate(null, action.getRoute());
        if (action.hasOpenHbEvent()) actionListener.post(action.getOpenHbEvent());
    }
}
