package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.RankRepository;
import com.ralreza.prototype.network.ApiClient;

/** RankRepository over the API client and what AppModule2 builds it with. */
public class RankRepositoryImpl implements RankRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public RankRepositoryImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
