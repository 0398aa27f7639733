/*
 * Bridges the pull-to-refresh gesture of SmartRefreshLayout to the fragment's presenter.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MineRefreshListener implements OnRefreshListener {

    final MineFragment fragment;

    MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refreshLayout argument is not used here, so this listener never finishes the refresh
        // itself.
        fragment.presenter.refresh();
    }
}
