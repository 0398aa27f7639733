package com.ralreza.prototype.ui.fragment;

import android.view.View;

/**
 * Closes the nickname popup without a change.
 */
class NicknameCancelClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    NicknameCancelClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
