/*
 * Forwards debounced taps on the notice button to MineFragment.onClick, with the button as source.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeClickListener extends DebouncingOnClickListener {

    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    NoticeClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View source) {
        // The debouncing base drops taps that arrive before it re-enables clicks, so this runs
        // once per quick burst.
        fragment.onClick(source);
    }
}
