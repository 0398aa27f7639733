package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.domain.repository.SettingsRepository;
import com.ralreza.prototype.network.ApiClient;

/** SettingsRepository over the API client and what AppModule2 builds it with. */
public class SettingsRepositoryImpl implements SettingsRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;
    private final AppRouter appRouter;

    public SettingsRepositoryImpl(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, AppRouter appRouter) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.appRouter = appRouter;
    }
}
