package com.ralreza.prototype.base;

/** The host app's part the prototype calls: who the user is, and opening a page. */
public interface ModuleContract {
    void setUserId(long userId);

    void openUrl(String url);
}
