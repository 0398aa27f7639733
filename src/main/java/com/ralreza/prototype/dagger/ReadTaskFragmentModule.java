/*
 * Sets up injection for ReadTaskFragment: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the ReadTaskFragment class key, and the
 * ActivityScope subcomponent performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.readtask.ReadTaskFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.class)
public abstract class ReadTaskFragmentModule {
  private ReadTaskFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ReadTaskFragment.class)
  abstract AndroidInjector.Factory<?> bindReadTaskFragmentInjectorFactory(
    ReadTaskFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface ReadTaskFragmentSubcomponent extends AndroidInjector<ReadTaskFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadTaskFragment> {}
  }
}
