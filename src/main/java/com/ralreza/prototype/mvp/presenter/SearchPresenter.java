package com.ralreza.prototype.mvp.presenter;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.data.proto.SearchProtos;
import com.ralreza.prototype.mvp.view.SearchView;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.network.CancelableCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Search for SearchView: hot words, suggestions of typed text, and results by page. search(keyword)
 * starts a new search at page 1 (answered with onSearchResult); search(null) loads the next page of
 * the last keyword (onMoreArticles, or onSearchResult while page 1 has not arrived). Replies reach
 * the view on the main thread; a failure comes with an empty list.
 */
public class SearchPresenter {
    private final ApiClient apiClient;
    private final BaseContext handler;
    private final List<CancelableCall> calls = new ArrayList<>();
    private SearchView view;
    private String keyword = "";
    private int page = 1;

    @Inject
    public SearchPresenter(ApiClient apiClient, BaseContext handler) {
        this.apiClient = apiClient;
        this.handler = handler;
    }

    public void attachView(SearchView view) {
        this.view = view;
    }

    public void destroy() {
        view = null;
        for (CancelableCall call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    public void loadHotKeywords() {
        request("search/hotWords", new byte[0], (words, e) -> view.onHotKeywordsLoaded(words(words), e));
    }

    public void loadKeywords(String text) {
        byte[] body = SearchProtos.SearchRequest.newBuilder().setKeyword(text).build().toByteArray();
        request("search/suggest", body, (words, e) -> view.onKeywordsLoaded(words(words), e));
    }

    public void search(String newKeyword) {
        if (newKeyword != null) {
            keyword = newKeyword;
            page = 1;
        }
        final int requested = page;
        final String searched = keyword;
        byte[] body = SearchProtos.SearchRequest.newBuilder().setKeyword(searched).setPage(requested).build().toByteArray();
        request("search/articles", body, (data, e) -> {
            List<com.ralreza.prototype.model.proto.ArticleProtos.Article> articles = data == null
                    ? Collections.emptyList() : SearchProtos.SearchResult.parseFrom(data).getArticlesList();
            if (searched.equals(keyword) && !articles.isEmpty() && page == requested) {
                page = requested + 1;
            }
            if (requested == 1) {
                view.onSearchResult(articles, e);
            } else {
                view.onMoreArticles(articles, e);
            }
        });
    }

    private static List<String> words(byte[] data) throws Exception {
        return data == null ? Collections.emptyList() : SearchProtos.Keywords.parseFrom(data).getWordsList();
    }

    private interface Reply {
        void on(byte[] data, Exception e) throws Exception;
    }

    /** Posts to the API; the reply's data (null on failure) reaches the attached view on the main thread. */
    private void request(String api, byte[] body, Reply reply) {
        CancelableCall[] call = new CancelableCall[1];
        call[0] = apiClient.postBytes(api, body, new ApiCallback() {
            @Override
            public void onSuccess(int code, String message, byte[] data, String extra) {
                deliver(call[0], reply, data == null ? new byte[0] : data, null);
            }

            @Override
            public void onFailure(Exception e) {
                deliver(call[0], reply, null, e);
            }
        });
        calls.add(call[0]);
    }

    private void deliver(CancelableCall call, Reply reply, byte[] data, Exception e) {
        handler.post(() -> {
            calls.remove(call);
            if (view == null) {
                return;
            }
            try {
                reply.on(data, e);
            } catch (Exception parse) {
                try {
                    reply.on(null, parse);
                } catch (Exception ignored) {
                    // a reply without data can't fail to parse
                }
            }
        });
    }
}
