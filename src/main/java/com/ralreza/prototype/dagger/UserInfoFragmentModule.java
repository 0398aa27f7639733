/*
 * Registers UserInfoFragment for injection: the @Binds method maps the UserInfoFragment class key
 * to its subcomponent builder in the injector-factory map, and each injection creates a separate
 * @ActivityScope subcomponent. With only an abstract binding and a private constructor, the module
 * needs no instance and cannot be created from outside.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.UserInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserInfoFragmentModule.UserInfoFragmentSubcomponent.class)
public abstract class UserInfoFragmentModule {

    private UserInfoFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindUserInfoFragmentInjectorFactory(UserInfoFragmentSubcomponent.UserInfoFragmentSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface UserInfoFragmentSubcomponent extends AndroidInjector<UserInfoFragment> {
        @Subcomponent.Builder
        abstract class UserInfoFragmentSubcomponentBuilder extends AndroidInjector.Builder<UserInfoFragment> {
        }
    }
}
