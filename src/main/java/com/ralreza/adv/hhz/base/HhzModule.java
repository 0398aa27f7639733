package com.ralreza.adv.hhz.base;

import android.app.Application;

import com.ralreza.adv.hhz.compat.RouteCompat;
import com.ralreza.prototype.base.ModuleContract;

/** The hhz app as the prototype sees it: pages open in the app's own web screen (its route table). */
public class HhzModule implements ModuleContract {
    private final Application application;
    private final String baseUrl;
    private long userId;

    public HhzModule(Application application, String baseUrl) {
        this.application = application;
        this.baseUrl = baseUrl;
    }

    @Override
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void openUrl(String url) {
        RouteCompat.INSTANCE.openWeb(application, url);
    }
}
