/*
 * Forwards debounced clicks from a view to UserInfoFragment.onClick; the
 * UserInfoFragment_ViewBinding reference is stored in a field but doClick never reads it.
 */
package com.ralreza.prototype.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener extends DebouncingOnClickListener {
    final UserInfoFragment_ViewBinding binding;
    final UserInfoFragment fragment;

    BindingClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
