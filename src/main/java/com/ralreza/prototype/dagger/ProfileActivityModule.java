/*
 * Sets up injection for ProfileActivity: the binding method puts the nested subcomponent's Builder
 * into the injector-factory map under the ProfileActivity class key, and the ActivityScope
 * subcomponent does the injection.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileActivityModule.ProfileActivitySubcomponent.class)
public abstract class ProfileActivityModule {
  private ProfileActivityModule() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindProfileActivityInjectorFactory(
    ProfileActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
