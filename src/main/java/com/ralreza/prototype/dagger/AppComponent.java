/*
 * Root @Singleton component built from the Android support injection module and
 * ActivityBindingModule; inject fills HeadlineApp's @Inject members.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.base.HeadlineApp;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        dagger.android.support.AndroidSupportInjectionModule.class,
        ActivityBindingModule.class
})
public interface AppComponent {
    void inject(HeadlineApp headlineApp);
}
