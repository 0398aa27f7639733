package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.domain.repository.ArticleRepository;
import com.ralreza.prototype.network.ApiClient;

/** ArticleRepository over the API client and what AppModule2 builds it with. */
public class ArticleRepositoryImpl implements ArticleRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final HLDatabase database;

    public ArticleRepositoryImpl(ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.database = database;
    }
}
