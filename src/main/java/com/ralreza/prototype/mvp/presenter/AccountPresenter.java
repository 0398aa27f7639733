package com.ralreza.prototype.mvp.presenter;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.AccountApiProto.AccountRequest;
import com.ralreza.prototype.data.proto.AccountApiProto.ConfigReply;
import com.ralreza.prototype.data.proto.AccountApiProto.LoginReply;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mvp.view.AccountView;
import com.ralreza.prototype.network.ApiClient;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mobile and password login. A login (this one's or a register's) saves the account and posts the
 * user event; the attached view hears of it as onLoginResult(null).
 */
public class AccountPresenter {
    private final ApiClient apiClient;
    private final BaseContext handler;
    private final AccountProvider accountProvider;
    private final ActionListener actionListener;
    private AccountView view;

    @Inject
    public AccountPresenter(ApiClient apiClient, BaseContext handler, AccountProvider accountProvider, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.handler = handler;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }

    public void attachView(AccountView view) {
        if (this.view == null) {
            actionListener.register(this);
        }
        this.view = view;
    }

    public void destroy() {
        if (view != null) {
            actionListener.unregister(this);
        }
        view = null;
    }

    public void login(String mobile, String password) {
        Requests.post(apiClient, handler, "user/login", AccountRequest.newBuilder().setMobile(mobile).setPassword(password).build(),
                (data, e) -> {
                    if (e != null) {
                        if (view != null) view.onLoginResult(e);
                    } else {
                        saveLogin(accountProvider, actionListener, LoginReply.parseFrom(data));
                    }
                });
    }

    /**
     * Loads the app's config (the splash waits for it) and the session's user: saved, then posted
     * as the account event; dynamic data that comes with it is posted too. A failed load is tried
     * again after 2 s.
     */
    public void loadConfig() {
        Requests.post(apiClient, handler, "app/config", null, (data, e) -> {
            if (e != null) {
                handler.postDelayed(this::loadConfig, 2000L);
                return;
            }
            ConfigReply reply = ConfigReply.parseFrom(data);
            accountProvider.saveAppConfig(reply.getConfig());
            if (reply.hasUser()) {
                accountProvider.saveUser(reply.getUser());
            }
            actionListener.post(reply.getAccount());
            if (reply.hasDynamicData()) {
                actionListener.post(reply.getDynamicData());
            }
        });
    }

    /** Saves a login reply and tells everyone of the new user. */
    static void saveLogin(AccountProvider accountProvider, ActionListener actionListener, LoginReply reply) {
        accountProvider.saveSession(reply.getSession());
        accountProvider.saveAccount(reply.getAccount());
        accountProvider.saveUser(reply.getUser());
        actionListener.post(MediaSource.ofPlain(reply.getUser()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MediaSource event) {
        if (view != null && event.getType() == MediaSource.TYPE_PLAIN && accountProvider.isLoggedIn()) {
            view.onLoginResult(null);
        }
    }
}
