package com.ralreza.prototype.mvp.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.protobuf.ByteString;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.AccountApiProto.AccountRequest;
import com.ralreza.prototype.data.proto.UserProto.UserInfo;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mvp.view.UserInfoView;
import com.ralreza.prototype.network.ApiClient;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Profile edits (nickname, sex, birthday), the avatar upload and the phone binding. Each reply is
 * the user as the server now holds it: it is saved and posted as the user event (type 4).
 */
public class UserInfoPresenter {
    private final Context context;
    private final ApiClient apiClient;
    private final BaseContext handler;
    private final AccountProvider accountProvider;
    private final ActionListener actionListener;
    private UserInfoView view;

    @Inject
    public UserInfoPresenter(Context context, ApiClient apiClient, BaseContext handler, AccountProvider accountProvider,
                             ActionListener actionListener) {
        this.context = context;
        this.apiClient = apiClient;
        this.handler = handler;
        this.accountProvider = accountProvider;
        this.actionListener = actionListener;
    }

    public void attach(UserInfoView view) {
        this.view = view;
    }

    public void destroy() {
        view = null;
    }

    public void updateUserInfo(UserInfo info) {
        Requests.post(apiClient, handler, "user/updateInfo", info, this::onUser);
    }

    public void uploadAvatar(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            AccountRequest request = AccountRequest.newBuilder().setImage(ByteString.readFrom(in)).build();
            Requests.post(apiClient, handler, "user/uploadAvatar", request, this::onUser);
        } catch (IOException | RuntimeException e) {
            if (view != null) view.onException(e);
        }
    }

    public void bindPhone(String mobile, String code) {
        Requests.post(apiClient, handler, "user/bindPhone", AccountRequest.newBuilder().setMobile(mobile).setCode(code).build(),
                this::onUser);
    }

    private void onUser(byte[] data, Exception e) throws com.google.protobuf.InvalidProtocolBufferException {
        if (e != null) {
            if (view != null) view.onException(e);
            return;
        }
        UserInfo2 user = UserInfo2.parseFrom(data);
        accountProvider.saveUser(user);
        actionListener.post(MediaSource.ofPlain(user));
    }
}
