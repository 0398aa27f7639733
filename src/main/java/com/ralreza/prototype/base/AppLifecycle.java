package com.ralreza.prototype.base;

import android.app.Application;
import android.os.SystemClock;

import lib.image.cache.core.ImageConfig;

/** Counts the time the main screen is in use: start() opens a span, stop() adds it to the total kept in the settings. */
public class AppLifecycle {
    private final ImageConfig config;
    private long startedAt;

    public AppLifecycle(Application application, DeviceIdProvider deviceIdProvider, AccountProvider accountProvider, ImageConfig config) {
        this.config = config;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt == 0) return;
        config.putLong("use_time", config.getLong("use_time", 0) + SystemClock.elapsedRealtime() - startedAt);
        startedAt = 0;
    }
}
