/*
 * Contract between the group list fragment and its presenter: the presenter loads and joins
 * groups, then reports each outcome to the view, passing either the data or the error.
 */
package com.ralreza.prototype.hongbaogroups

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup

/**
 * 红包组定义
 */
interface HongbaoGroupsScreen {
    interface View : BaseView<HongbaoGroupsPresenter> {

        fun onGroupListLoaded(groupList: List<HongBaoGroup>?, error: Exception?)

        fun onJoinResult(result: HongBaoGroup?, error: Exception?)
    }

    interface HongbaoGroupsPresenter : BasePresenter<View> {

        fun loadGroupList()

        fun joinGroup(group: HongBaoGroup)
    }
}
