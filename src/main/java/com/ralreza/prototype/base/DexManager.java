package com.ralreza.prototype.base;

import android.app.Application;

/** The app's code state: the classes loaded with the app (no extra dex is loaded); the graph hands it on, nothing reads it. */
public class DexManager {
    public DexManager(Application application, boolean loaded) {
    }
}
