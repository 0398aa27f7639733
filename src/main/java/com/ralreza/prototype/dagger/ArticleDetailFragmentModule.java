/*
 * Registers an injector for ArticleDetailFragmentX: the nested subcomponent, limited to
 * @ActivityScope, injects one fragment, and its builder is bound under
 * ArticleDetailFragmentX.class in the map of injector factories that dagger.android reads when the
 * fragment asks to be injected.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.ui.hybrid.ArticleDetailFragmentX;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleDetailFragmentModule.ArticleDetailFragmentSubcomponent.class)
public abstract class ArticleDetailFragmentModule {
    @ActivityScope
    @Subcomponent
    public interface ArticleDetailFragmentSubcomponent extends AndroidInjector<ArticleDetailFragmentX> {
        @Subcomponent.Builder
        abstract class ArticleDetailFragmentSubcomponentBuilder
                extends AndroidInjector.Builder<ArticleDetailFragmentX> {
        }
    }

    /**
     * Blocks instantiation, since Dagger reads only the abstract declarations.
     */
    private ArticleDetailFragmentModule() {
    }

    /**
     * Binding the builder as an AndroidInjector.Factory is allowed because AndroidInjector.Builder
     * implements that interface.
     */
    @Binds
    @IntoMap
    @ClassKey(ArticleDetailFragmentX.class)
    abstract AndroidInjector.Factory<?> bindArticleDetailFragmentInjectorFactory(
            ArticleDetailFragmentSubcomponent.ArticleDetailFragmentSubcomponentBuilder builder);
}
