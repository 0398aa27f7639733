/*
 * Connects HybridActivity to Android injection. The map of injector factories gets this
 * subcomponent's builder under the HybridActivity class key, and building it yields an injector
 * for one activity instance.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.HybridActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HybridActivityModule.HybridActivitySubcomponent.class)
public abstract class HybridActivityModule {

    private HybridActivityModule(){}

    /**
     * IntoMap with ClassKey adds a single entry, so a second binding with the same key would fail
     * the graph with a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(HybridActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HybridActivitySubcomponent.HybridActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface HybridActivitySubcomponent extends AndroidInjector<HybridActivity>{
        @Subcomponent.Builder
        public abstract class HybridActivitySubcomponentBuilder extends AndroidInjector.Builder<HybridActivity>{}
    }

}
