/*
 * Declares a scoped subcomponent that injects PopupDialog and registers its builder, keyed by
 * PopupDialog.class, in the map of AndroidInjector factories.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.dialog.PopupDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PopupDialogModule.PopupDialogSubcomponent.class)
public abstract class PopupDialogModule {
    @ActivityScope
    @Subcomponent
    public interface PopupDialogSubcomponent extends AndroidInjector<PopupDialog> {
        @Subcomponent.Builder
        abstract class PopupDialogSubcomponentBuilder
                extends AndroidInjector.Builder<PopupDialog> {
        }
    }

    /**
     * AndroidInjector.Builder implements Factory, so the builder binds directly as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(PopupDialog.class)
    abstract AndroidInjector.Factory<?>
    bindPopupDialogInjector(PopupDialogSubcomponent.PopupDialogSubcomponentBuilder builder);

    /**
     * The private constructor keeps this bindings-only module from being instantiated.
     */
    private PopupDialogModule() {
    }
}
