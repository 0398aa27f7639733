package com.ralreza.prototype.base;

import android.app.Application;

/** The app's code state: the classes loaded with the app (no extra dex is loaded). */
public class DexManager {
    private final Application application;
    private final boolean loaded;

    public DexManager(Application application, boolean loaded) {
        this.application = application;
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
