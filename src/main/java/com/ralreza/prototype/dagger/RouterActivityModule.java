/*
 * Makes RouterActivity injectable: the @Binds method stores the RouterActivity subcomponent
 * builder in the injector-factory map keyed by RouterActivity.class, and each injection creates a
 * separate @ActivityScope subcomponent from that builder. Its constructor is private and its only
 * binding is abstract, so no instance is needed.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.RouterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RouterActivityModule.RouterActivitySubcomponent.class)
public abstract class RouterActivityModule {

    private RouterActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouterActivity.class)
    abstract AndroidInjector.Factory<?> bindRouterActivityInjectorFactory(RouterActivitySubcomponent.RouterActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface RouterActivitySubcomponent extends AndroidInjector<RouterActivity> {
        @Subcomponent.Builder
        abstract class RouterActivitySubcomponentBuilder extends AndroidInjector.Builder<RouterActivity> {
        }
    }
}
