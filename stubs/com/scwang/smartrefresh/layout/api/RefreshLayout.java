// Stand-in for SmartRefreshLayout's RefreshLayout (not served by any registry): the calls the app makes.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A container that refreshes its content when pulled down and loads more at its end. */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts a refresh as if the user had pulled. */
    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    /** Ends the load and asks for no more until the next refresh. */
    void finishLoadMoreWithNoMoreData();
}
