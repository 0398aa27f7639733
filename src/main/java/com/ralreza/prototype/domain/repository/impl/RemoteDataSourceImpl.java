package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.domain.repository.RemoteDataSource;
import com.ralreza.prototype.network.ApiClient;

/** RemoteDataSource over the API client and what AppModule2 builds it with. */
public class RemoteDataSourceImpl implements RemoteDataSource {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final HLDatabase database;

    public RemoteDataSourceImpl(ApiClient apiClient, BaseContext baseContext, HLDatabase database) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.database = database;
    }
}
