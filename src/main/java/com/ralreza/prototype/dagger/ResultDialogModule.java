/*
 * Registers ResultDialog for Android injection: the @Binds method maps the ResultDialog class key
 * to its subcomponent builder in the injector-factory map, so each injected ResultDialog receives
 * its own @ActivityScope subcomponent. The private constructor blocks outside instantiation, as
 * the module declares only abstract bindings.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.hongbaolist.ResultDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ResultDialogModule.ResultDialogSubcomponent.class)
public abstract class ResultDialogModule {

    private ResultDialogModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ResultDialog.class)
    abstract AndroidInjector.Factory<?> bindResultDialogInjectorFactory(ResultDialogModule.ResultDialogSubcomponent.ResultDialogSubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface ResultDialogSubcomponent extends AndroidInjector<ResultDialog> {
        @Subcomponent.Builder
        abstract class ResultDialogSubcomponentBuilder extends AndroidInjector.Builder<ResultDialog> {
        }
    }
}
