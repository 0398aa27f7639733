/*
 * Sets up injection for PuppetEntryActivity: the binding method puts the nested subcomponent's
 * Builder into the injector-factory map under the PuppetEntryActivity class key, and the
 * ActivityScope subcomponent performs the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.PuppetEntryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PuppetEntryActivityModule.PuppetEntryActivitySubcomponent.class)
public abstract class PuppetEntryActivityModule {
  private PuppetEntryActivityModule() {}

  @Binds
  @IntoMap
  @ClassKey(PuppetEntryActivity.class)
  abstract AndroidInjector.Factory<?> bindPuppetEntryActivityInjectorFactory(
          PuppetEntryActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface PuppetEntryActivitySubcomponent extends AndroidInjector<PuppetEntryActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PuppetEntryActivity> {}
  }
}
