package com.ralreza.prototype.network.binding.impl;

import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.network.binding.DataBinder;

import lib.image.cache.core.ImageLoader;

/** DataBinder over the API client and the account's store. */
public class DataBinderImpl implements DataBinder {
    private final ApiClient apiClient;
    private final ImageLoader imageLoader;

    public DataBinderImpl(ApiClient apiClient, ImageLoader imageLoader) {
        this.apiClient = apiClient;
        this.imageLoader = imageLoader;
    }
}
