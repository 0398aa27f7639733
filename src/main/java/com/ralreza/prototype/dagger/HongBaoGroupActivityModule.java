/*
 * Makes HongBaoGroupActivity injectable by binding its subcomponent builder as an
 * AndroidInjector.Factory in the class-keyed multibinding map. Once built, the subcomponent
 * injects the activity's members.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.class)
public abstract class HongBaoGroupActivityModule {

    private HongBaoGroupActivityModule(){}

    @Binds
    @IntoMap
    @ClassKey(HongBaoGroupActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HongBaoGroupActivitySubcomponent.HongBaoGroupActivitySubcomponentBuilder builder);
    
    @ActivityScope
    @Subcomponent
    public interface HongBaoGroupActivitySubcomponent extends AndroidInjector<HongBaoGroupActivity>{
        /**
         * AndroidInjector.Builder's create(instance) seeds the activity and then calls build(), so
         * the seeded instance is available inside the subcomponent.
         */
        @Subcomponent.Builder
        public abstract class HongBaoGroupActivitySubcomponentBuilder extends AndroidInjector.Builder<HongBaoGroupActivity>{}
    }

}
