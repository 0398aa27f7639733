package com.ralreza.prototype.ui.fragment;

import android.view.View;

/**
 * Closes the avatar popup.
 */
class PictureCancelClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    PictureCancelClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
