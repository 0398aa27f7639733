/*
 * Connects SplashActivity to Android injection by binding its subcomponent builder into the
 * injector-factory map under the SplashActivity class key; every injection then builds a new
 * @ActivityScope subcomponent. The module holds only an abstract binding and a private
 * constructor, so it needs no instance.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {

    private SplashActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
     abstract AndroidInjector.Factory<?> bindSplashActivityInjectorFactory(SplashActivitySubcomponent.SplashActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
