package com.ralreza.prototype.mapper;

import com.ralreza.prototype.model.proto.ArticleProtos.Article;

import java.util.List;

/**
 * Between an article list and the JJTokActivity it opened: 1 asks for the list, 2 answers it,
 * 3 asks for the next page, 4 answers with that page, 5 tells the position the screen closed at.
 */
public class LoadMoreEvent {
    public final int type;
    public int position;
    public List<Article> articles;

    public LoadMoreEvent(int type) {
        this.type = type;
    }
}
