/*
 * Handles the submit click for the nickname editor of UserInfoFragment. It reads the nickname
 * field from the root view given at construction, saves a non-empty trimmed value through the
 * fragment's user editor and avatar presenter, then dismisses the fragment.
 */
package com.ralreza.prototype.ui.fragment;

import android.view.View;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.prototype.data.proto.UserProto;

class NicknameSubmitListener implements View.OnClickListener {

    final UserInfoFragment fragment;

    final View rootView;

    NicknameSubmitListener(UserInfoFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is replaced by the root view because the nickname field is looked up
        // from the root, not from the button that was clicked.
        v = rootView;
        HLEditText nickname_view = (HLEditText) v.findViewById(R.id.nickname_view);
        // Length is checked after trimming, so whitespace-only input is not submitted.
        if (nickname_view.getText().toString().trim().length() > 0) {
            fragment.userEditor.setNickname(nickname_view.getText().toString().trim());
            // The editor's build result is cast to UserInfo before it is handed to updateUserInfo.
            fragment.avatarPresenter.updateUserInfo((UserProto.UserInfo) fragment.userEditor.build());
        }

        // Dismiss runs whether or not a nickname was saved, so blank input closes without sending
        // anything.
        fragment.dismiss();
    }
}
