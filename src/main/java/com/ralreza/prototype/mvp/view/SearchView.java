package com.ralreza.prototype.mvp.view;

import com.ralreza.prototype.model.proto.ArticleProtos;

import java.util.List;

/** The search screen as SearchPresenter answers it; exception is null on success. */
public interface SearchView {
    void onSearchResult(List<ArticleProtos.Article> articles, Exception exception);

    void onMoreArticles(List<ArticleProtos.Article> articles, Exception exception);

    void onKeywordsLoaded(List<String> keywords, Exception exception);

    void onHotKeywordsLoaded(List<String> keywords, Exception exception);
}
