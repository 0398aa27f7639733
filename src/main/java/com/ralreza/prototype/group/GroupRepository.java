package com.ralreza.prototype.group;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.network.ApiClient;

/** One of the four group pieces SessionManager holds (AppModule2 builds them). */
public class GroupRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;
    private final ActionListener actionListener;

    public GroupRepository(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }
}
