package com.ralreza.prototype.mvp.view;

public interface AccountView {
    void onLoginResult(Exception exception);
}
