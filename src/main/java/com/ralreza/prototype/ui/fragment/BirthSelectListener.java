package com.ralreza.prototype.ui.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * Submits the picked birthday (seconds since the epoch, as the user holds it).
 */
class BirthSelectListener implements OnTimeSelectListener {
    final UserInfoFragment fragment;

    BirthSelectListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.userEditor.setBirthday(date.getTime() / 1000L);
        fragment.avatarPresenter.updateUserInfo(fragment.userEditor.build());
    }
}
