/*
 * Wires HLLayerActivity into Android injection by placing its subcomponent builder in the
 * injector-factory map, keyed by the activity class. Injecting an HLLayerActivity looks up that
 * key and builds a fresh subcomponent from the builder.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.hybrid.HLLayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HLLayerActivityModule.HLLayerActivitySubcomponent.class)
public abstract class HLLayerActivityModule {

    private HLLayerActivityModule(){}

    /**
     * No body is needed because AndroidInjector.Builder implements AndroidInjector.Factory, so the
     * builder itself becomes the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(HLLayerActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HLLayerActivitySubcomponent.HLLayerActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface HLLayerActivitySubcomponent extends AndroidInjector<HLLayerActivity>{
        @Subcomponent.Builder
        public abstract class HLLayerActivitySubcomponentBuilder extends AndroidInjector.Builder<HLLayerActivity>{}
    }

}
