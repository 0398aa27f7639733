/*
 * Sets up injection for ReadTaskActivity: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the ReadTaskActivity class key, and the
 * ActivityScope subcomponent performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.readtask.ReadTaskActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadTaskActivityModule.ReadTaskActivitySubcomponent.class)
public abstract class ReadTaskActivityModule {
  private ReadTaskActivityModule() {}

  @Binds
  @IntoMap
  @ClassKey(ReadTaskActivity.class)
  abstract AndroidInjector.Factory<?> bindReadTaskActivityInjectorFactory(
    ReadTaskActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface ReadTaskActivitySubcomponent extends AndroidInjector<ReadTaskActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadTaskActivity> {}
  }
}
