/*
 * Defines the contract between the HongBao list view and its presenter: the presenter loads and
 * opens groups and answers through view callbacks that carry either data or an Exception.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoMessages
import java.lang.Exception

interface HongbaoListScreen {

    interface HongBaoListView : BaseView<HongbaoListScreen.HongBaoListPresenter> {

        fun onResponseLoaded(response: HongBaoMessages.Response?, e: Exception?)

        fun onGroupsLoaded(refresh: Boolean, response: List<HongBaoMessages.Group>?, e: Exception?)

        fun onRouteLoaded(group: HongBaoMessages.Group?, e: Exception?)

    }

    interface HongBaoListPresenter : BasePresenter<HongbaoListScreen.HongBaoListView> {

        fun loadGroup(gid: Int, p: Boolean): Int

        /**
         * ClickListener treats 0 as started and -1 as busy.
         */
        fun tryOpenGroup(gid: Int, index: Int): Int

        fun getGroupStatus(gid: Int): Int
    }
}
