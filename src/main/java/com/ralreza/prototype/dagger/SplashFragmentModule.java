/*
 * Binds the SplashFragment subcomponent builder into the injector-factory map, keyed by
 * SplashFragment.class, so each SplashFragment injection creates its own @ActivityScope
 * subcomponent from that builder. The constructor is private because the module offers only an
 * abstract binding and needs no instance.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashFragmentModule.SplashFragmentSubcomponent.class)
public abstract class SplashFragmentModule {

    private SplashFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindSplashFragmentInjectorFactory(SplashFragmentSubcomponent.SplashFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Builder
        abstract class SplashFragmentSubcomponentBuilder extends AndroidInjector.Builder<SplashFragment> {
        }
    }
}
