/*
 * Registers JJTokActivity for Android injection. The abstract binding places the subcomponent's
 * builder into a map of AndroidInjector factories keyed by the JJTokActivity class. The nested
 * subcomponent, once built by that builder, injects a JJTokActivity.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.JJTokActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = JJTokActivityModule.JJTokActivitySubcomponent.class)
public abstract class JJTokActivityModule {

  /**
   * The private constructor keeps the module from being instantiated; only its abstract binding
   * and subcomponent declaration are used.
   */
  private JJTokActivityModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(JJTokActivity.class)
  abstract AndroidInjector.Factory<?> bindJJTokActivityFactory(JJTokActivitySubcomponent.JJTokActivitySubcomponentBuilder builder);

  @Subcomponent
  public interface JJTokActivitySubcomponent extends AndroidInjector<JJTokActivity> {

    @Subcomponent.Builder
    abstract class JJTokActivitySubcomponentBuilder extends AndroidInjector.Builder<JJTokActivity> {
    }
  }
}
