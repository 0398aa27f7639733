package com.ralreza.prototype.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the verify-code button's clicks to ResetPwdFragment.onClick.
 */
class ResetPwdVerifyCodeClickListener extends DebouncingOnClickListener {
    final ResetPwdFragment_ViewBinding binding;
    final ResetPwdFragment fragment;

    ResetPwdVerifyCodeClickListener(ResetPwdFragment_ViewBinding binding, ResetPwdFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
