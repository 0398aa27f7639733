package com.ralreza.prototype.mvp.view;

public interface RegisterView {
    void onSendVerifyCodeFailed(Exception exception);

    void onRegisterResult(Exception exception);
}
