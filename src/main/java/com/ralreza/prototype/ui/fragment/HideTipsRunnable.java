package com.ralreza.prototype.ui.fragment;

import android.view.View;

/** Hides the list's count tip, if the view still stands. */
class HideTipsRunnable implements Runnable {
    final BaseArticleListFragment fragment;

    HideTipsRunnable(BaseArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.refreshTips != null) {
            fragment.refreshTips.setVisibility(View.GONE);
        }
    }
}
