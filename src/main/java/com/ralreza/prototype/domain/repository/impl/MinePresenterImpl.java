package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.domain.repository.MinePresenter;
import com.ralreza.prototype.network.ApiClient;

import lib.image.cache.core.ImageLoader;

/** MinePresenter over the API client and what AppModule2 builds it with. */
public class MinePresenterImpl implements MinePresenter {
    private final ApiClient apiClient;
    private final ActionListener actionListener;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;
    private final ImageLoader imageLoader;

    public MinePresenterImpl(ApiClient apiClient, ActionListener actionListener, BaseContext baseContext, AccountProvider accountProvider, ImageLoader imageLoader) {
        this.apiClient = apiClient;
        this.actionListener = actionListener;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
        this.imageLoader = imageLoader;
    }
}
