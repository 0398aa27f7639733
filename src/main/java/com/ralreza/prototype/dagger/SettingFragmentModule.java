/*
 * Lets SettingFragment be injected: the builder of its @ActivityScope subcomponent is bound into
 * the injector-factory map under SettingFragment.class, and each injection builds a fresh
 * subcomponent through it. The private constructor prevents instances, since the module only
 * declares an abstract binding.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.SettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingFragmentModule.SettingFragmentSubcomponent.class)
public abstract class SettingFragmentModule {

    private SettingFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingFragmentInjectorFactory(SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        @Subcomponent.Builder
        abstract class SettingFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingFragment> {
        }
    }
}
