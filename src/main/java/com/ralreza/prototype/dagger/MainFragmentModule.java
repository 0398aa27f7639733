/*
 * Binds MainFragment's subcomponent builder into the AndroidInjector factory map under the
 * MainFragment class key. The subcomponent it builds injects a MainFragment and carries the same
 * ActivityScope annotation as the MainActivity subcomponent.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentModule {

	private MainFragmentModule() {
	}

	@Binds
	@IntoMap
	@ClassKey(MainFragment.class)
	abstract AndroidInjector.Factory<?> bindMainFragmentFactory(
			MainFragmentSubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent()
	public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MainFragment> {
		}
	}
}
