package com.ralreza.prototype.domain.repository;

import com.ralreza.prototype.core.view.SocialView;
import com.ralreza.prototype.data.proto.ShareEnums;

/** Named by AppModule2 only; no screen that builds calls it yet. */
public interface ShareService {
    /** Asks the server what a share of socialId is; the answer reaches the attached view. */
    void share(int socialId, int type, ShareEnums.ShareTarget target);

    void attach(SocialView view);

    void destroy();
}
