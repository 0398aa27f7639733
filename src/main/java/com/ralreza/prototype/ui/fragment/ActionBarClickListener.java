package com.ralreza.prototype.ui.fragment;

import com.ralreza.library.widget.HLActionBar;

/**
 * The profile's title bar: its navigation item (id 1) leaves the screen.
 */
class ActionBarClickListener implements HLActionBar.OnItemClickListener {
    final UserInfoFragment fragment;

    ActionBarClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == 1 && fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
