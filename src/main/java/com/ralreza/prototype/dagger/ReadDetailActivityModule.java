/*
 * Sets up injection for ReadDetailActivity: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the ReadDetailActivity class key, and the
 * ActivityScope subcomponent performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.readdetail.ReadDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadDetailActivityModule.ReadDetailActivitySubcomponent.class)
public abstract class ReadDetailActivityModule {
  private ReadDetailActivityModule() {}

  @Binds
  @IntoMap
  @ClassKey(ReadDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindReadDetailActivityInjectorFactory(
    ReadDetailActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface ReadDetailActivitySubcomponent extends AndroidInjector<ReadDetailActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadDetailActivity> {}
  }
}
