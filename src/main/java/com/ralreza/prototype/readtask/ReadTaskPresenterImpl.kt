/*
 * Loads reading tasks from the API and hands them to the attached view. loadItems sends a request
 * whose callback posts either the parsed item list or an exception to lHandler under
 * MSG_WHAT_ITEMS, and handleMessage then unpacks it into onTasksLoaded. Results reach a view only
 * after attach has stored it and bound this presenter to lHandler.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.BaseContext
import com.ralreza.prototype.data.proto.ListSubcomponents.Task
import com.ralreza.prototype.data.proto.ListSubcomponents.Task.ReadingItemList
import com.ralreza.prototype.exception.ServerException
import com.ralreza.prototype.network.ApiCallback
import com.ralreza.prototype.network.ApiClient

class ReadTaskPresenterImpl(val netModel: ApiClient, val lHandler: BaseContext) : ReadTaskContract.ReadTaskPresenter {
    private var view: ReadTaskContract.ReadTaskView? = null

    override fun handleMessage(msg: Message) {
        val target = view
        if (target != null && msg.what == MSG_WHAT_ITEMS) {
            val obj = msg.obj
            if (obj is Exception) {
                target.onTasksLoaded(null, obj)
            } else if (obj is List<*>) {
                target.onTasksLoaded(obj as List<Task>, null)
            }
        }
    }

    override fun loadItems() {
        netModel.request("reading/getItems", null, ItemsResponseCallback())
    }

    override fun detach() {
        lHandler.clear()
    }

    override fun attach(view: ReadTaskContract.ReadTaskView) {
        this.view = view
        lHandler.bind(this)
    }

    inner class ItemsResponseCallback : ApiCallback {

        override fun onResponse(status: Int, message: String?, payload: ByteArray?, serverTime: String?) {
            // Status 1 marks success; any other status becomes a ServerException sent through
            // onFailure, so both failure paths reach the view the same way.
            if (status == 1) {
                val tasks = ReadingItemList.parseFrom(payload)
                lHandler.send(MSG_WHAT_ITEMS, tasks.itemsList)
            } else {
                onFailure(ServerException(status, message))
            }
        }

        override fun onFailure(e: Exception) {
            lHandler.send(MSG_WHAT_ITEMS, e)
        }
    }

    companion object {

        private val MSG_WHAT_ITEMS = 1
    }
}
