/*
 * Lets dagger-android inject ProfileFragment by binding its activity-scoped subcomponent builder
 * into the injector-factory map under ProfileFragment.class.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileFragmentModule.ProfileFragmentSubcomponent.class)
public abstract class ProfileFragmentModule {

    private ProfileFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?>
    bindProfileFragmentInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
    }
}
