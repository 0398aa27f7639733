package com.ralreza.prototype.ui.fragment;

import android.view.View;

import com.ralreza.adv.hhz.R;

/**
 * Sets the sex to male and submits it.
 */
class MaleClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    MaleClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.userEditor.setSex(v.getContext().getString(R.string.fragment_user_info_row_sex_male));
        fragment.avatarPresenter.updateUserInfo(fragment.userEditor.build());
        fragment.dismiss();
    }
}
