/*
 * Registers HongBaoListFragment's subcomponent builder in the injector-factory map under the
 * fragment's class. Android injection of that fragment is therefore routed through this
 * subcomponent.
 */
package com.ralreza.prototype.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoListModule.HongBaoListSubcomponent.class)
public abstract class HongBaoListModule {

    private HongBaoListModule(){}

    @Binds
    @IntoMap
    @ClassKey(com.ralreza.prototype.hongbaolist.HongBaoListFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HongBaoListSubcomponent.HongBaoListSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface HongBaoListSubcomponent extends AndroidInjector<com.ralreza.prototype.hongbaolist.HongBaoListFragment>{
        @Subcomponent.Builder
        public abstract class HongBaoListSubcomponentBuilder extends AndroidInjector.Builder<com.ralreza.prototype.hongbaolist.HongBaoListFragment>{}
    }

}
