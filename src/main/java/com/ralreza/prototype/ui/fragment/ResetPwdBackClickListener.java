package com.ralreza.prototype.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the back button's clicks to ResetPwdFragment.onClick.
 */
class ResetPwdBackClickListener extends DebouncingOnClickListener {
    final ResetPwdFragment_ViewBinding binding;
    final ResetPwdFragment fragment;

    ResetPwdBackClickListener(ResetPwdFragment_ViewBinding binding, ResetPwdFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
