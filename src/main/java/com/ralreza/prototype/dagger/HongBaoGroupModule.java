/*
 * Binds the subcomponent builder for HongBaoGroupFragment into the injector-factory map, keyed by
 * that class. Android injection can then create a per-fragment subcomponent that fills the
 * fragment's fields.
 */
package com.ralreza.prototype.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoGroupModule.HongBaoGroupSubcomponent.class)
public abstract class HongBaoGroupModule {

    private HongBaoGroupModule(){}

    @Binds
    @IntoMap
    @ClassKey(com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HongBaoGroupSubcomponent.HongBaoGroupSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface HongBaoGroupSubcomponent extends AndroidInjector<com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment>{
        @Subcomponent.Builder
        public abstract class HongBaoGroupSubcomponentBuilder extends AndroidInjector.Builder<com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment>{}
    }

}
