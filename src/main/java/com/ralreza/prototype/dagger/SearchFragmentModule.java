/*
 * Adds SearchFragment to the injector-factory map: the @Binds method files its subcomponent
 * builder under the SearchFragment class key, so injecting a SearchFragment builds a new
 * @ActivityScope subcomponent from it. A private constructor keeps the abstract module from being
 * instantiated.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchFragmentModule.SearchFragmentSubcomponent.class)
public abstract class SearchFragmentModule {

    private SearchFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchFragmentInjectorFactory(SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Builder
        abstract class SearchFragmentSubcomponentBuilder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
