/*
 * Declares by hand how ArticleDetailActivity gets injected: the nested @ActivityScope subcomponent
 * injects a single activity, and its builder is placed into the injector-factory map under
 * ArticleDetailActivity.class so that dagger.android can find it.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.ArticleDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.class)
public abstract class ArticleDetailActivityModule {
    @ActivityScope
    @Subcomponent
    public interface ArticleDetailActivitySubcomponent extends AndroidInjector<ArticleDetailActivity> {
        @Subcomponent.Builder
        abstract class ArticleDetailActivitySubcomponentBuilder
                extends AndroidInjector.Builder<ArticleDetailActivity> {
        }
    }

    /**
     * Only the abstract declarations are used, so no instance is ever needed.
     */
    private ArticleDetailActivityModule() {
    }

    /**
     * Because the lookup key is the exact class, an activity subclass would not match this entry
     * and would need its own binding.
     */
    @Binds
    @IntoMap
    @ClassKey(ArticleDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindArticleDetailActivityInjectorFactory(
            ArticleDetailActivitySubcomponent.ArticleDetailActivitySubcomponentBuilder builder);
}
