package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.ShareService;
import com.ralreza.prototype.network.ApiClient;

/** ShareService over the API client and what AppModule2 builds it with. */
public class ShareServiceImpl implements ShareService {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public ShareServiceImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }
}
