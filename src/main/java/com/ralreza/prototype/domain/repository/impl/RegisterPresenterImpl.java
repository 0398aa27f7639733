package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.domain.repository.RegisterPresenter;
import com.ralreza.prototype.network.ApiClient;

/** RegisterPresenter over the API client and what AppModule2 builds it with. */
public class RegisterPresenterImpl implements RegisterPresenter {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;
    private final ActionListener actionListener;

    public RegisterPresenterImpl(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }
}
