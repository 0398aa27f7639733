/*
 * Fills the injected members of a ReadDetailActivity from two providers, the fragment injector and
 * the activity stack. create or the constructor stores the providers. injectMembers then reads one
 * value from each and passes it to BaseActivityInjector.inject, fragment injector first.
 */
package com.ralreza.prototype.readdetail;

import androidx.fragment.app.Fragment;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.ui.base.BaseActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReadDetailActivity_MembersInjector implements MembersInjector<ReadDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<ActivityStack> helperProvider;

  public ReadDetailActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ActivityStack> helperProvider) {
    this.fragmentInjector = fragmentInjector;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ReadDetailActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ActivityStack> helperProvider) {
    return new ReadDetailActivity_MembersInjector(fragmentInjector, helperProvider);
  }

  @Override
  public void injectMembers(ReadDetailActivity instance) {
    // Values are fetched only when injectMembers runs, not when the injector is built. The
    // BaseActivityInjector.inject overload is picked by the static type of each argument.
    BaseActivityInjector.inject(instance, fragmentInjector.get());
    BaseActivityInjector.inject(instance, helperProvider.get());
  }
}
