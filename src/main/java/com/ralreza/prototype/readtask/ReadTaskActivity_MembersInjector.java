/*
 * Fills the injected members of a ReadTaskActivity from two providers, the fragment injector and
 * the activity stack. create or the constructor keeps the providers. injectMembers reads one value
 * from each and hands it to BaseActivityInjector.inject in that order.
 */
package com.ralreza.prototype.readtask;

import androidx.fragment.app.Fragment;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.ui.base.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReadTaskActivity_MembersInjector implements MembersInjector<ReadTaskActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<ActivityStack> helperProvider;

  public ReadTaskActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ActivityStack> helperProvider) {
    this.fragmentInjector = fragmentInjector;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ReadTaskActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ActivityStack> helperProvider) {
    return new ReadTaskActivity_MembersInjector(fragmentInjector, helperProvider);
  }

  @Override
  public void injectMembers(ReadTaskActivity instance) {
    // Providers are read only here, at injection time. The static type of each argument selects
    // the BaseActivityInjector.inject overload.
    BaseActivityInjector.inject(instance, fragmentInjector.get());
    BaseActivityInjector.inject(instance, helperProvider.get());
  }
}
