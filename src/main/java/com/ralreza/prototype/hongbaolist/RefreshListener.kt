/*
 * On pull-to-refresh, marks the fragment as refreshing and asks the presenter to reload its group
 * with the flag false.
 */
package com.ralreza.prototype.hongbaolist

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal class RefreshListener(val fragment: HongBaoListFragment) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        fragment.refreshing = true
        fragment.presenter.loadGroup(fragment.group.id, false)
    }
}
