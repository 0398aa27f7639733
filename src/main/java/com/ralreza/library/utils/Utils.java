package com.ralreza.library.utils;

import android.app.Application;

/** The library's helpers, bound to the application; the graph hands it on, no helper is called in this build. */
public class Utils {
    public Utils(Application application) {
    }
}
