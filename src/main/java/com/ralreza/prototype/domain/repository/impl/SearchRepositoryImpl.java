package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.SearchRepository;
import com.ralreza.prototype.network.ApiClient;

/** SearchRepository over the API client and what AppModule2 builds it with. */
public class SearchRepositoryImpl implements SearchRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public SearchRepositoryImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
