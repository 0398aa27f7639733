package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.domain.repository.WithdrawRepository;
import com.ralreza.prototype.network.ApiClient;

/** WithdrawRepository over the API client and what AppModule2 builds it with. */
public class WithdrawRepositoryImpl implements WithdrawRepository {
    private final ApiClient apiClient;
    private final AccountProvider accountProvider;
    private final BaseContext baseContext;
    private final ActionListener actionListener;

    public WithdrawRepositoryImpl(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.accountProvider = accountProvider;
        this.baseContext = baseContext;
        this.actionListener = actionListener;
    }
}
