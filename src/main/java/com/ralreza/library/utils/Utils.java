package com.ralreza.library.utils;

import android.app.Application;

/** The library's helpers, bound to the application. */
public class Utils {
    private final Application application;

    public Utils(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
