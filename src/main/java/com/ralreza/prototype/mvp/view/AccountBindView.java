package com.ralreza.prototype.mvp.view;

import com.ralreza.prototype.data.proto.AccountProtos.AuthInfo;

public interface AccountBindView {
    void onBindingCallback(int type, String message, Exception exception);

    void onBeAuthResponse(Exception exception, AuthInfo authInfo);

    void onExtraAuthResult(Exception exception);

    String getPackageExtraInfo();
}
