/*
 * Registers the BaseActivity subcomponent builder in the dagger-android injector map under
 * BaseActivity.class, so that class can be injected through it.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.base.BaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseActivityModule.BaseActivitySubcomponent.class)
public abstract class BaseActivityModule {

    private BaseActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BaseActivity.class)
    abstract AndroidInjector.Factory<?>
    bindBaseActivityInjectorFactory(BaseActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseActivity> {}
    }
}
