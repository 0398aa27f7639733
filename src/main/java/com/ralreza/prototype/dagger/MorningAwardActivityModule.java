/*
 * Declares a scoped subcomponent that injects MorningAwardActivity and adds its builder to the
 * multibound map of AndroidInjector factories. The key is the activity class, so that entry is
 * used for that class.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.MorningAwardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MorningAwardActivityModule.MorningAwardActivitySubcomponent.class)
public abstract class MorningAwardActivityModule {
    @ActivityScope
    @Subcomponent
    public interface MorningAwardActivitySubcomponent extends AndroidInjector<MorningAwardActivity> {
        @Subcomponent.Builder
        abstract class MorningAwardActivitySubcomponentBuilder
                extends AndroidInjector.Builder<MorningAwardActivity> {
        }
    }

    /**
     * AndroidInjector.Builder is itself an AndroidInjector.Factory, so the builder can be bound
     * directly as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(MorningAwardActivity.class)
    abstract AndroidInjector.Factory<?>
    bindMorningAwardActivityInjector(MorningAwardActivitySubcomponent.MorningAwardActivitySubcomponentBuilder builder);

    /**
     * The module only holds abstract bindings and is never instantiated.
     */
    private MorningAwardActivityModule() {
    }
}
