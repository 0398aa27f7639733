package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.domain.repository.AccountRepository;
import com.ralreza.prototype.network.ApiClient;

/** AccountRepository over the API client and what AppModule2 builds it with. */
public class AccountRepositoryImpl implements AccountRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;

    public AccountRepositoryImpl(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
    }
}
