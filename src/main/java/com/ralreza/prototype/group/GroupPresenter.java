package com.ralreza.prototype.group;

import android.text.TextUtils;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.network.ApiClient;

import org.greenrobot.eventbus.EventBus;

/** One of the four group pieces SessionManager holds (AppModule2 builds them). */
public class GroupPresenter {
    private final ApiClient apiClient;
    private final BaseContext baseContext;
    private final AccountProvider accountProvider;

    public GroupPresenter(ApiClient apiClient, BaseContext baseContext, AccountProvider accountProvider) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
        this.accountProvider = accountProvider;
    }

    /**
     * The session's refresh: the server's user of the session is saved and posted as the user
     * event (a session that is gone answers -4001/-4002); the callback runs after it, or after a failure.
     */
    public void refresh(Runnable callback) {
        if (TextUtils.isEmpty(accountProvider.getSession())) {
            if (callback != null) callback.run();
            return;
        }
        apiClient.postBytes("session/refresh", null, new ApiCallback() {
            @Override
            public void onSuccess(int code, String message, byte[] data, String extra) {
                baseContext.post(() -> {
                    try {
                        if (code != -4001 && code != -4002 && data != null && data.length > 0) {
                            UserInfo2 user = UserInfo2.parseFrom(data);
                            accountProvider.saveUser(user);
                            EventBus.getDefault().post(MediaSource.ofPlain(user));
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException ignored) {
                        // not a user: the saved one stays
                    }
                    if (callback != null) callback.run();
                });
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) baseContext.post(callback);
            }
        });
    }
}
