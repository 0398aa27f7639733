package com.ralreza.prototype.mvp.view;

public interface ResetPwdView {
    void onSendVerifyCodeFailed(Exception exception);

    void onResetPwdResult(Exception exception);
}
