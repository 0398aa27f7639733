package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoMessages.Response
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBao

/**
 * The red-envelope list as HongBaoListFragment uses it (the newer generation of HongbaoListScreen).
 * The loaders return 0 when a request is sent and -1 while the same one is still pending.
 */
interface HongBaoListScreen {

    interface HongBaoListView : BaseView<HongBaoListPresenter> {

        fun onGroupListLoaded(pullUp: Boolean, data: List<HongBao>?, e: Exception?)

        fun onGrabResult(result: Response?, e: Exception?)

        fun onLatestHongBao(hongbao: HongBao?, e: Exception?)
    }

    interface HongBaoListPresenter : BasePresenter<HongBaoListView> {

        fun attachView(view: HongBaoListView) = attach(view)

        fun loadHongBaoList(groupId: Int, refresh: Boolean): Int

        fun loadNewer(groupId: Int, firstId: Int): Int

        fun grab(timeOffset: Int, hongBaoId: Int, password: String): Int
    }
}
