package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.domain.repository.MessageRepository;
import com.ralreza.prototype.network.ApiClient;

/** MessageRepository over the API client and what AppModule2 builds it with. */
public class MessageRepositoryImpl implements MessageRepository {
    private final ApiClient apiClient;
    private final AccountProvider accountProvider;
    private final BaseContext baseContext;
    private final ActionListener actionListener;

    public MessageRepositoryImpl(ApiClient apiClient, AccountProvider accountProvider, BaseContext baseContext, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.accountProvider = accountProvider;
        this.baseContext = baseContext;
        this.actionListener = actionListener;
    }
}
