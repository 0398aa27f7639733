/*
 * Wires MineFragment into Android injection: the @Binds method puts the MineFragment subcomponent
 * builder into the injector-factory map under the MineFragment class key, and each injection gets
 * its own @ActivityScope subcomponent. The private constructor stops instantiation, since the
 * module has only abstract bindings.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.mine.MineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MineFragmentModule.MineFragmentSubcomponent.class)
public abstract class MineFragmentModule {

    private MineFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(MineFragment.class)
    abstract AndroidInjector.Factory<?> bindMineFragmentInjectorFactory(MineFragmentSubcomponent.MineFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
        @Subcomponent.Builder
        abstract class MineFragmentSubcomponentBuilder extends AndroidInjector.Builder<MineFragment> {
        }
    }
}
