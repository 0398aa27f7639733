/*
 * Makes ArticleSearchActivity injectable through dagger-android by binding its activity-scoped
 * subcomponent builder as the injector factory stored under the activity's class key.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.activity.ArticleSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.class)
public abstract class ArticleSearchActivityModule {

    private ArticleSearchActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ArticleSearchActivity.class)
    abstract AndroidInjector.Factory<?>
    bindArticleSearchActivityInjectorFactory(ArticleSearchActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent
    public interface ArticleSearchActivitySubcomponent extends AndroidInjector<ArticleSearchActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArticleSearchActivity> {}
    }
}
