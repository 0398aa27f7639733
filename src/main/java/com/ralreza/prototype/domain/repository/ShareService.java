package com.ralreza.prototype.domain.repository;

import com.ralreza.prototype.core.view.SocialView;
import com.ralreza.prototype.data.proto.ShareEnums;
import com.ralreza.prototype.data.proto.ShareProtos.ShareChannel;

/** Named by AppModule2; BaseArticleListFragment registers with it and shares articles; ResultDialog shares a reward. */
public interface ShareService {
    /** The object's @Subscribe methods receive the bus's events (once, however often it registers). */
    void register(Object subscriber);

    /** Shares the article to the channel (share/CHANNEL); a Result with the reply's ShareArticle (its link) or the failure goes on the bus. */
    void share(String title, long id, ShareChannel channel);

    /** Asks the server what a share of socialId is; the answer reaches the attached view. */
    void share(int socialId, int type, ShareEnums.ShareTarget target);

    void attach(SocialView view);

    void destroy();
}
