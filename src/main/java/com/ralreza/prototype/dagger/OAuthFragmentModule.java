/*
 * Declares a scoped subcomponent that injects OAuthFragment and registers its builder, keyed by
 * OAuthFragment.class, in the map of AndroidInjector factories.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.OAuthFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OAuthFragmentModule.OAuthFragmentSubcomponent.class)
public abstract class OAuthFragmentModule {
    @ActivityScope
    @Subcomponent
    public interface OAuthFragmentSubcomponent extends AndroidInjector<OAuthFragment> {
        @Subcomponent.Builder
        abstract class OAuthFragmentSubcomponentBuilder extends AndroidInjector.Builder<OAuthFragment> {
        }
    }

    /**
     * The builder can be bound as the map value because AndroidInjector.Builder implements
     * Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OAuthFragment.class)
    abstract AndroidInjector.Factory<?>
    bindOAuthFragmentInjector(OAuthFragmentSubcomponent.OAuthFragmentSubcomponentBuilder builder);

    /**
     * The private constructor blocks instances of this abstract, bindings-only module.
     */
    private OAuthFragmentModule() {
    }
}
