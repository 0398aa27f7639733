/*
 * Registers the BindPhoneFragment injector with dagger-android, binding the activity-scoped
 * subcomponent builder into the injector map under the BindPhoneFragment.class key.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.BindPhoneFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.class)
public abstract class BindPhoneFragmentModule {

    private BindPhoneFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BindPhoneFragment.class)
    abstract AndroidInjector.Factory<?>
    bindBindPhoneFragmentInjectorFactory(BindPhoneFragmentSubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent
    public interface BindPhoneFragmentSubcomponent extends AndroidInjector<BindPhoneFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindPhoneFragment> {}

    }
}
