/*
 * Sets up injection for ResetPwdFragment: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the ResetPwdFragment class key, and the
 * ActivityScope subcomponent performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.ResetPwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.class)
public abstract class ResetPwdFragmentModule {
  private ResetPwdFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPwdFragment.class)
  abstract AndroidInjector.Factory<?> bindResetPwdFragmentInjectorFactory(
    ResetPwdFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface ResetPwdFragmentSubcomponent extends AndroidInjector<ResetPwdFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResetPwdFragment> {}
  }
}
