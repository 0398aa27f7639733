/*
 * Gives BindPhoneActivity a dagger-android injector by binding its subcomponent builder into the
 * injector map under BindPhoneActivity.class.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindPhoneActivityModule.BindPhoneActivitySubcomponent.class)
public abstract class BindPhoneActivityModule {

    private BindPhoneActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BindPhoneActivity.class)
    abstract AndroidInjector.Factory<?>
    bindBindPhoneActivityInjectorFactory(BindPhoneActivitySubcomponent.Builder builder);

    /**
     * ActivityScope on this subcomponent means scoped bindings get one instance per built
     * subcomponent, and a new subcomponent is built for each injected activity.
     */
    @ActivityScope
    @Subcomponent
    public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {}
    }
}
