package com.ralreza.prototype.domain.repository;

import com.ralreza.prototype.data.proto.ShareProtos.ShareChannel;

/** Named by AppModule2; BaseArticleListFragment registers with it and shares articles. */
public interface ShareService {
    /** The object's @Subscribe methods receive the bus's events (once, however often it registers). */
    void register(Object subscriber);

    /** Shares the article to the channel (share/CHANNEL); the reply, its ShareArticle with the link, goes on the bus. */
    void share(String title, long id, ShareChannel channel);
}
