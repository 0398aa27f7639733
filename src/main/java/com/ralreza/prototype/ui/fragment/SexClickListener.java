package com.ralreza.prototype.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the sex row's clicks to UserInfoFragment.onClick.
 */
class SexClickListener extends DebouncingOnClickListener {
    final UserInfoFragment_ViewBinding binding;
    final UserInfoFragment fragment;

    SexClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
