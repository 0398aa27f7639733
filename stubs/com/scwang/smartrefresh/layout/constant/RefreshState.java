// Stand-in for SmartRefreshLayout's RefreshState (not served by any registry): the states its callers test.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
