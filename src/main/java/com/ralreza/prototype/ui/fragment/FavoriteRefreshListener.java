/*
 * Forwards the refresh layout's two gestures to the favorites presenter of the owning fragment:
 * refresh calls load and load-more calls loadMore. The presenter is read from the fragment on
 * every call, so no presenter reference is cached here.
 */
package com.ralreza.prototype.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class FavoriteRefreshListener implements OnRefreshLoadMoreListener {

    final MyFavoriteFragment fragment;

    FavoriteRefreshListener(MyFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.favoritePresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.favoritePresenter.load();
    }

}
