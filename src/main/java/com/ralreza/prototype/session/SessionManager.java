package com.ralreza.prototype.session;

import com.ralreza.prototype.group.ChatRepository;
import com.ralreza.prototype.group.GroupManager;
import com.ralreza.prototype.group.GroupPresenter;
import com.ralreza.prototype.group.GroupRepository;

/**
 * The main screen's session: holds the four group pieces. refresh(callback) and release() are
 * its lifecycle; refresh has the session's user fetched again (GroupPresenter.refresh), release
 * has nothing to free (the pieces are the graph's singletons).
 */
public class SessionManager {
    private final GroupPresenter presenter;
    private final GroupManager manager;
    private final ChatRepository chatRepository;
    private final GroupRepository groupRepository;

    public SessionManager(GroupPresenter presenter, GroupManager manager, ChatRepository chatRepository, GroupRepository groupRepository) {
        this.presenter = presenter;
        this.manager = manager;
        this.chatRepository = chatRepository;
        this.groupRepository = groupRepository;
    }

    public void refresh(Runnable callback) {
        presenter.refresh(callback);
    }

    public void release() {
    }
}
