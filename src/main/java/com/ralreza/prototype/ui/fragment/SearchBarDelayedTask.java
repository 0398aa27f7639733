package com.ralreza.prototype.ui.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Puts the focus in the search bar and opens the keyboard. */
class SearchBarDelayedTask implements Runnable {
    final SearchFragment fragment;

    SearchBarDelayedTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.searchBarView == null) {
            return;
        }
        fragment.searchBarView.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.searchBarView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fragment.searchBarView, InputMethodManager.SHOW_IMPLICIT);
    }
}
