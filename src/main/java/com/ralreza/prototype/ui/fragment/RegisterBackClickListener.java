package com.ralreza.prototype.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the back button's clicks to RegisterFragment.onClick.
 */
class RegisterBackClickListener extends DebouncingOnClickListener {
    final RegisterFragment_ViewBinding binding;
    final RegisterFragment fragment;

    RegisterBackClickListener(RegisterFragment_ViewBinding binding, RegisterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
