/*
 * Lets dagger-android inject ArticleFragment. The subcomponent builder is bound into the
 * injector-factory map under the ArticleFragment.class key, so injection requests for that
 * fragment go to this activity-scoped subcomponent.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.fragment.ArticleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleFragmentModule.ArticleFragmentSubcomponent.class)
public abstract class ArticleFragmentModule {

    private ArticleFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ArticleFragment.class)
    abstract AndroidInjector.Factory<?>
    bindArticleFragmentInjectorFactory(ArticleFragmentSubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent
    public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArticleFragment> {}
    }
}
