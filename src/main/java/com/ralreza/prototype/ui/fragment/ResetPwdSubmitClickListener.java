package com.ralreza.prototype.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the reset button's clicks to ResetPwdFragment.onClick.
 */
class ResetPwdSubmitClickListener extends DebouncingOnClickListener {
    final ResetPwdFragment_ViewBinding binding;
    final ResetPwdFragment fragment;

    ResetPwdSubmitClickListener(ResetPwdFragment_ViewBinding binding, ResetPwdFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
