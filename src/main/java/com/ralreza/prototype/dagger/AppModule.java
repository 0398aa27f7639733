/*
 * Dagger module that binds ModuleContract, as a singleton, to an HhzModule built from the held
 * Application and a backend base URL; it also includes the bindings of AppModule2.
 */
package com.ralreza.prototype.dagger;

import android.app.Application;

import com.ralreza.adv.hhz.base.HhzModule;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ModuleContract;
import com.ralreza.prototype.proto.app.config.AppConfigProto;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = AppModule2.class)
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    ModuleContract provideHhzModule(final AccountProvider accountProvider) {
        AppConfigProto proto = accountProvider.getAppConfig();
        // Fallback base URL when no configuration has been loaded yet
        String url = System.getProperty("prototype.backend.url", "http://backend.example/");
        // A loaded app config overrides the system property entirely; the property value is used
        // only while getAppConfig() returns null.
        if (proto != null) {
            url = proto.getApiBaseUrl();
        }
        return new HhzModule(application, url);
    }

}
