/*
 * Adds HongBaoListActivity to the class-keyed map of injector factories by binding its
 * subcomponent builder there. Each injection of the activity builds a new subcomponent from that
 * builder.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.hongbaolist.HongBaoListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoListActivityModule.HongBaoListActivitySubcomponent.class)
public abstract class HongBaoListActivityModule {

    private HongBaoListActivityModule(){}

    @Binds
    @IntoMap
    @ClassKey(HongBaoListActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HongBaoListActivitySubcomponent.HongBaoListActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface HongBaoListActivitySubcomponent extends AndroidInjector<HongBaoListActivity>{
        @Subcomponent.Builder
        public abstract class HongBaoListActivitySubcomponentBuilder extends AndroidInjector.Builder<HongBaoListActivity>{}
    }

}
