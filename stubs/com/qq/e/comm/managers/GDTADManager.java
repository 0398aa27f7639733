// Stand-in for GDT's GDTADManager: checks the app id; the stand-in ads need nothing else.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** True when an app id was given. */
    public boolean initWith(Context context, String appId) {
        return appId != null && !appId.isEmpty();
    }
}
