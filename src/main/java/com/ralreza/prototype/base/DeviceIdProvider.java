package com.ralreza.prototype.base;

import android.app.Application;

import java.util.UUID;

import lib.image.cache.core.ImageConfig;

/** The device's id: made once (a random UUID) and kept in the settings, so it stays across starts. */
public class DeviceIdProvider {
    private final ImageConfig config;

    public DeviceIdProvider(Application application, ImageConfig config) {
        this.config = config;
    }

    public synchronized String getDeviceId() {
        String id = config.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            config.putString("device_id", id);
        }
        return id;
    }
}
