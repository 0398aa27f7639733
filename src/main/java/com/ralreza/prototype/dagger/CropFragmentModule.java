/*
 * Registers CropFragment for Android injection. The nested subcomponent's builder is bound into
 * the injector-factory map under the CropFragment class key, so a lookup by that class yields a
 * builder that seeds and injects the fragment.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.CropFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CropFragmentModule.CropFragmentSubcomponent.class)
public abstract class CropFragmentModule {

    /**
     * The private constructor blocks instantiation; the module holds only abstract declarations.
     */
    private CropFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(CropFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(CropFragmentSubcomponent.CropFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface CropFragmentSubcomponent extends AndroidInjector<CropFragment>{
        @Subcomponent.Builder
        public abstract class CropFragmentSubcomponentBuilder extends AndroidInjector.Builder<CropFragment>{}
    }

}
