package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.NoticeRepository;
import com.ralreza.prototype.network.ApiClient;

/** NoticeRepository over the API client and what AppModule2 builds it with. */
public class NoticeRepositoryImpl implements NoticeRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public NoticeRepositoryImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
