/*
 * Binds HistoryBrowseFragment's subcomponent builder into the map of injector factories under that
 * fragment's class key. Injecting the fragment then goes through a subcomponent created for that
 * fragment alone.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.HistoryBrowseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**历史浏览*/
@Module(subcomponents = HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.class)
public abstract class HistoryBrowseFragmentModule {

    private HistoryBrowseFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(HistoryBrowseFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HistoryBrowseFragmentSubcomponent.HistoryBrowseFragmentSubcomponentBuilder builder);
    
    @ActivityScope
    @Subcomponent
    public interface HistoryBrowseFragmentSubcomponent extends AndroidInjector<HistoryBrowseFragment>{
        @Subcomponent.Builder
        public abstract class HistoryBrowseFragmentSubcomponentBuilder extends AndroidInjector.Builder<HistoryBrowseFragment>{}
    }

}
