/*
 * Registers MobileLoginFragment for injection by binding its subcomponent builder as an
 * AndroidInjector factory in a map keyed by the MobileLoginFragment class. The builder creates an
 * ActivityScope subcomponent that injects one MobileLoginFragment instance.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.MobileLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.class)
public abstract class MobileLoginFragmentModule {

	/**
	 * The private constructor blocks instantiation; the module exists only for its annotations.
	 */
	private MobileLoginFragmentModule() {
	}

	@Binds
	@IntoMap
	@ClassKey(MobileLoginFragment.class)
	abstract AndroidInjector.Factory<?> bindMobileLoginFragmentFactory(
			MobileLoginFragmentSubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent()
	public interface MobileLoginFragmentSubcomponent extends AndroidInjector<MobileLoginFragment> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MobileLoginFragment> {
		}
	}
}
