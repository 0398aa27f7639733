package com.ralreza.prototype.mvp.view;

public interface UserInfoView {
    void onException(Exception e);
}
