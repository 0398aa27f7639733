package com.ralreza.prototype.base;

import lib.image.cache.core.ImageConfig;

/** The app's own settings: the last verify-code time, the user's gender, push (on, last time). */
public class AppRouter {
    private final ImageConfig config;

    public AppRouter(ImageConfig config) {
        this.config = config;
    }

    public int getVerifyCodeTime() {
        return config.getInt("verify_code_time", 0);
    }

    public void saveVerifyCodeTime(int time) {
        config.putInt("verify_code_time", time);
    }

    public int getGender() {
        return config.getInt("gender", 0);
    }

    public void setGender(int gender) {
        config.putInt("gender", gender);
    }

    public boolean isPushEnabled() {
        return config.getBoolean("push_enabled", true);
    }

    public long getLastPushTime() {
        return config.getLong("last_push_time", 0);
    }

    public void setLastPushTime(long time) {
        config.putLong("last_push_time", time);
    }
}
