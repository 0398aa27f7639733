/*
 * Binds MainActivity's subcomponent builder into the map of AndroidInjector factories under the
 * MainActivity class key. The ActivityScope subcomponent it builds injects a MainActivity, and
 * bindings with that scope live as long as that subcomponent instance.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

	private MainActivityModule() {
	}

	@Binds
	@IntoMap
	@ClassKey(MainActivity.class)
	abstract AndroidInjector.Factory<?> bindMainActivityFactory(
			MainActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent()
	public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MainActivity> {
		}
	}
}
