package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.domain.repository.TaskRepository;
import com.ralreza.prototype.network.ApiClient;

/** TaskRepository over the API client and what AppModule2 builds it with. */
public class TaskRepositoryImpl implements TaskRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;
    private final ActionListener actionListener;

    public TaskRepositoryImpl(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }
}
