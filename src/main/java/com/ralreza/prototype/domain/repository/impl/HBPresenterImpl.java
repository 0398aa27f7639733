package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.domain.repository.HBPresenter;
import com.ralreza.prototype.network.ApiClient;

/** HBPresenter over the API client and what AppModule2 builds it with. */
public class HBPresenterImpl implements HBPresenter {
    private final ApiClient apiClient;
    private final AccountProvider accountProvider;
    private final BaseContext baseContext;

    public HBPresenterImpl(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.accountProvider = accountProvider;
        this.baseContext = baseContext;
    }
}
