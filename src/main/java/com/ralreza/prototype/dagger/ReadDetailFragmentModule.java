/*
 * Sets up injection for ReadDetailFragment: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the ReadDetailFragment class key, and the
 * subcomponent, which carries ActivityScope, performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.readdetail.ReadDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.class)
public abstract class ReadDetailFragmentModule {
  private ReadDetailFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ReadDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindReadDetailFragmentInjectorFactory(
    ReadDetailFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface ReadDetailFragmentSubcomponent extends AndroidInjector<ReadDetailFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadDetailFragment> {}
  }
}
