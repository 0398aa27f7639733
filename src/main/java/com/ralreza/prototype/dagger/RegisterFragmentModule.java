/*
 * Sets up injection for RegisterFragment: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the RegisterFragment class key, and the
 * ActivityScope subcomponent performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegisterFragmentModule.RegisterFragmentSubcomponent.class)
public abstract class RegisterFragmentModule {
  private RegisterFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindRegisterFragmentInjectorFactory(
    RegisterFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {}
  }
}
