/*
 * Declares a scoped subcomponent that injects OAuthActivity and adds its builder, keyed by
 * OAuthActivity.class, to the multibound map of AndroidInjector factories.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.OAuthActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OAuthActivityModule.OAuthActivitySubcomponent.class)
public abstract class OAuthActivityModule {
    @ActivityScope
    @Subcomponent
    public interface OAuthActivitySubcomponent extends AndroidInjector<OAuthActivity> {
        @Subcomponent.Builder
        abstract class OAuthActivitySubcomponentBuilder
                extends AndroidInjector.Builder<OAuthActivity> {
        }
    }

    /**
     * Because AndroidInjector.Builder already implements Factory, the builder can be bound as the
     * map value with no adapter.
     */
    @Binds
    @IntoMap
    @ClassKey(OAuthActivity.class)
    abstract AndroidInjector.Factory<?>
    bindOAuthActivityInjector(OAuthActivitySubcomponent.OAuthActivitySubcomponentBuilder builder);

    /**
     * The module holds bindings only and is never instantiated.
     */
    private OAuthActivityModule() {
    }
}
