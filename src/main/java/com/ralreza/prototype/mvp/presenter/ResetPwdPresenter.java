package com.ralreza.prototype.mvp.presenter;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.data.proto.AccountApiProto.AccountRequest;
import com.ralreza.prototype.mvp.view.ResetPwdView;
import com.ralreza.prototype.network.ApiClient;

import javax.inject.Inject;

/**
 * Sends the verify code and resets the password of a registered mobile.
 */
public class ResetPwdPresenter {
    private final ApiClient apiClient;
    private final BaseContext handler;
    private ResetPwdView view;

    @Inject
    public ResetPwdPresenter(ApiClient apiClient, BaseContext handler) {
        this.apiClient = apiClient;
        this.handler = handler;
    }

    public void attachView(ResetPwdView view) {
        this.view = view;
    }

    public void destroy() {
        view = null;
    }

    public void sendVerifyCode(String mobile) {
        Requests.post(apiClient, handler, "user/sendCode", AccountRequest.newBuilder().setMobile(mobile).build(), (data, e) -> {
            if (e != null && view != null) view.onSendVerifyCodeFailed(e);
        });
    }

    public void resetPassword(String mobile, String password, String code) {
        Requests.post(apiClient, handler, "user/resetPassword",
                AccountRequest.newBuilder().setMobile(mobile).setPassword(password).setCode(code).build(), (data, e) -> {
                    if (view != null) view.onResetPwdResult(e);
                });
    }
}
