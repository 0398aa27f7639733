package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.ListRepository;
import com.ralreza.prototype.network.ApiClient;

/** ListRepository over the API client and what AppModule2 builds it with. */
public class ListRepositoryImpl implements ListRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public ListRepositoryImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
