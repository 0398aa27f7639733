/*
 * Declares a scoped subcomponent that injects MyFavoriteFragment and registers its builder under
 * the fragment class in the map of AndroidInjector factories. It uses ActivityScope even though
 * the target is a fragment.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.MyFavoriteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.class)
public abstract class MyFavoriteFragmentModule {
    @ActivityScope
    @Subcomponent
    public interface MyFavoriteFragmentSubcomponent extends AndroidInjector<MyFavoriteFragment> {
        @Subcomponent.Builder
        abstract class MyFavoriteFragmentSubcomponentBuilder
                extends AndroidInjector.Builder<MyFavoriteFragment> {
        }
    }

    /**
     * The builder goes straight into the map as a Factory, which it already is by extending
     * AndroidInjector.Builder.
     */
    @Binds
    @IntoMap
    @ClassKey(MyFavoriteFragment.class)
    abstract AndroidInjector.Factory<?>
    bindMyFavoriteFragmentInjector(MyFavoriteFragmentSubcomponent.MyFavoriteFragmentSubcomponentBuilder
                                           builder);

    /**
     * The private constructor keeps this bindings-only module from being instantiated.
     */
    private MyFavoriteFragmentModule() {
    }
}
