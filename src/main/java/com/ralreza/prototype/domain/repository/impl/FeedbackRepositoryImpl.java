package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.FeedbackRepository;
import com.ralreza.prototype.network.ApiClient;

/** FeedbackRepository over the API client and what AppModule2 builds it with. */
public class FeedbackRepositoryImpl implements FeedbackRepository {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public FeedbackRepositoryImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
