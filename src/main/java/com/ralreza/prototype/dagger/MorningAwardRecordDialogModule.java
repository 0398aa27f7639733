/*
 * Declares a scoped subcomponent that injects MorningAwardRecordDialog and registers its builder
 * under the dialog's class in the map of AndroidInjector factories. It uses ActivityScope even
 * though the target is a dialog.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.dialog.MorningAwardRecordDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.class)
public abstract class MorningAwardRecordDialogModule {
    @ActivityScope
    @Subcomponent
    public interface MorningAwardRecordDialogSubcomponent extends AndroidInjector<MorningAwardRecordDialog> {
        @Subcomponent.Builder
        abstract class MorningAwardRecordDialogSubcomponentBuilder
                extends AndroidInjector.Builder<MorningAwardRecordDialog> {
        }
    }

    /**
     * This binds the builder as a Factory, because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(MorningAwardRecordDialog.class)
    abstract AndroidInjector.Factory<?>
    bindMorningAwardRecordDialogInjector(MorningAwardRecordDialogSubcomponent.MorningAwardRecordDialogSubcomponentBuilder builder);

    /**
     * The module is abstract with binding methods only, so it needs no instances.
     */
    private MorningAwardRecordDialogModule() {
    }
}
