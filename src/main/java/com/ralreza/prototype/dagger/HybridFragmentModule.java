/*
 * Maps HybridFragmentX's class to this subcomponent's builder in the injector-factory map. Each
 * HybridFragmentX instance is then injected through a subcomponent built for it.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.hybrid.HybridFragmentX;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HybridFragmentModule.HybridFragmentSubcomponent.class)
public abstract class HybridFragmentModule {

    private HybridFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(HybridFragmentX.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HybridFragmentSubcomponent.HybridFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface HybridFragmentSubcomponent extends AndroidInjector<HybridFragmentX>{
        /**
         * The builder's type parameter must match the injected class HybridFragmentX, because the
         * map lookup uses that class as its key.
         */
        @Subcomponent.Builder
        public abstract class HybridFragmentSubcomponentBuilder extends AndroidInjector.Builder<HybridFragmentX>{}
    }

}
