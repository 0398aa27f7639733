/*
 * Lets dagger-android inject BaseFragment by placing its activity-scoped subcomponent builder into
 * the injector-factory map keyed by BaseFragment.class.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.base.BaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseFragmentModule.BaseFragmentSubcomponent.class)
public abstract class BaseFragmentModule {

    private BaseFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BaseFragment.class)
    //直接指定BaseFragment对应的容器建造器，实现绑定
    abstract AndroidInjector.Factory<?>
    bindBaseFragmentInjectorFactory(BaseFragmentSubcomponent.Builder builder);

    //一个Subcomponent代表的是一个Activity或者Fragment的注入器
    @ActivityScope
    @Subcomponent
    public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {

        /**
         * The builder inherits AndroidInjector.Builder, which takes the fragment as its seed
         * instance before build, making that fragment the injection target.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseFragment> {}

    }
}
