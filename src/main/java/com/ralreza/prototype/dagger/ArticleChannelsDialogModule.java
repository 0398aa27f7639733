/*
 * Registers a member injector for ArticleChannelsDialog without @ContributesAndroidInjector: the
 * nested subcomponent injects one dialog, and its builder is bound into the class-keyed map of
 * injector factories that dagger.android consults.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.dialog.ArticleChannelsDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.class)
public abstract class ArticleChannelsDialogModule {
    @ActivityScope
    @Subcomponent
    public interface ArticleChannelsDialogSubcomponent extends AndroidInjector<ArticleChannelsDialog> {
        @Subcomponent.Builder
        abstract class ArticleChannelsDialogSubcomponentBuilder
                extends AndroidInjector.Builder<ArticleChannelsDialog> {
        }
    }

    /**
     * The private constructor prevents instances; Dagger reads only the abstract binding
     * declarations.
     */
    private ArticleChannelsDialogModule() {
    }

    /**
     * The builder extends AndroidInjector.Builder, which is an AndroidInjector.Factory, so it can
     * be bound directly under the dialog's class key.
     */
    @Binds
    @IntoMap
    @ClassKey(ArticleChannelsDialog.class)
    abstract AndroidInjector.Factory<?> bindArticleChannelsDialogInjectorFactory(
            ArticleChannelsDialogSubcomponent.ArticleChannelsDialogSubcomponentBuilder builder);
}
