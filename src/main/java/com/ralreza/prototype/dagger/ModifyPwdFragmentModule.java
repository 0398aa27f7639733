/*
 * Binds the ModifyPwdFragment subcomponent builder into the AndroidInjector factory map under the
 * ModifyPwdFragment class key. That builder produces an ActivityScope subcomponent whose job is to
 * inject a ModifyPwdFragment, with scoped bindings shared inside that subcomponent.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.ModifyPwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.class)
public abstract class ModifyPwdFragmentModule {

	private ModifyPwdFragmentModule() {
	}

	@Binds
	@IntoMap
	@ClassKey(ModifyPwdFragment.class)
	abstract AndroidInjector.Factory<?> bindModifyPwdFragmentFactory(
			ModifyPwdFragmentSubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent()
	public interface ModifyPwdFragmentSubcomponent extends AndroidInjector<ModifyPwdFragment> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ModifyPwdFragment> {
		}
	}
}
