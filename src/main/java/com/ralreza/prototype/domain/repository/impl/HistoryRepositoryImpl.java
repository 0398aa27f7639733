package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.Dao;
import com.ralreza.prototype.domain.repository.HistoryRepository;
import com.ralreza.prototype.network.ApiClient;

/** HistoryRepository over the API client and what AppModule2 builds it with. */
public class HistoryRepositoryImpl implements HistoryRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final Dao dao;

    public HistoryRepositoryImpl(ApiClient apiClient, BaseContext baseContext, Dao dao) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.dao = dao;
    }
}
