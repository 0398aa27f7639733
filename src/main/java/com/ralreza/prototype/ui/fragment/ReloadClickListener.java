package com.ralreza.prototype.ui.fragment;

import android.view.View;

/** A tap on the empty state loads the list again. */
class ReloadClickListener implements View.OnClickListener {
    final BaseArticleListFragment fragment;

    ReloadClickListener(BaseArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideEmptyView();
        fragment.reloadData();
    }
}
