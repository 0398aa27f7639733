package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.domain.repository.ProtoRouter;
import com.ralreza.prototype.network.ApiClient;
import com.umeng.socialize.UMShareAPI;

/** ProtoRouter over the API client and what AppModule2 builds it with. */
public class ProtoRouterImpl implements ProtoRouter {
    private final ApiClient apiClient;
    private final AccountProvider accountProvider;
    private final BaseContext baseContext;
    private final ActionListener actionListener;
    private final UMShareAPI shareApi;

    public ProtoRouterImpl(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext, ActionListener actionListener, UMShareAPI shareApi) {
        this.apiClient = apiClient;
        this.accountProvider = accountProvider;
        this.baseContext = baseContext;
        this.actionListener = actionListener;
        this.shareApi = shareApi;
    }
}
