package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.ConfigRepository;
import com.ralreza.prototype.network.ApiClient;

/** ConfigRepository over the API client and what AppModule2 builds it with. */
public class ConfigRepositoryImpl implements ConfigRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public ConfigRepositoryImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
