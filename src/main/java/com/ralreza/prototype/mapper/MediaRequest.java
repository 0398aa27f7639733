/*
 * An image load request that holds a key, an ImageSource, platform options and a cache flag. All
 * fields are final and set once.
 */
package com.ralreza.prototype.mapper;

import com.ralreza.prototype.data.proto.ShareEnums;

import lib.media.image.model.ImageSource;

public class MediaRequest {
    private final String key;
    private final ImageSource source;
    private final ShareEnums.Platform.Option options;
    private final boolean cache;

    /**
     * Calls the full constructor with cache set to false.
     */
    public MediaRequest(String key, ImageSource source, ShareEnums.Platform.Option options) {
        this(key, source, options, false);
    }

    public String getKey() {
        return key;
    }

    public ShareEnums.Platform.Option getOptions() {
        return options;
    }

    public ImageSource getSource() {
        return source;
    }

    public boolean isCache() {
        return cache;
    }

    public MediaRequest(String key, ImageSource source, ShareEnums.Platform.Option options, boolean cache) {
        this.key = key;
        this.source = source;
        this.options = options;
        this.cache = cache;
    }
}
