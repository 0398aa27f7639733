package com.ralreza.prototype.mvp.presenter;

import com.google.protobuf.ByteString;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.AccountApiProto.AccountRequest;
import com.ralreza.prototype.data.proto.AccountApiProto.LoginReply;
import com.ralreza.prototype.mvp.view.RegisterView;
import com.ralreza.prototype.network.ApiClient;

import javax.inject.Inject;

/**
 * Sends verify codes and registers; a registered user is logged in at once.
 */
public class RegisterPresenter {
    private final ApiClient apiClient;
    private final BaseContext handler;
    private final AccountProvider accountProvider;
    private final ActionListener actionListener;
    private RegisterView view;

    @Inject
    public RegisterPresenter(ApiClient apiClient, BaseContext handler, AccountProvider accountProvider, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.handler = handler;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }

    public void attachView(RegisterView view) {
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

    public void register(String mobile, String password, String code, String inviteCode, String captcha, ByteString biz, String clientInfo) {
        AccountRequest.Builder request = AccountRequest.newBuilder().setMobile(mobile).setPassword(password).setCode(code)
                .setInviteCode(inviteCode);
        if (biz != null) request.setBiz(biz);
        if (clientInfo != null) request.setClientInfo(clientInfo);
        Requests.post(apiClient, handler, "user/register", request.build(), (data, e) -> {
            if (e == null) {
                AccountPresenter.saveLogin(accountProvider, actionListener, LoginReply.parseFrom(data));
            }
            if (view != null) view.onRegisterResult(e);
        });
    }
}
