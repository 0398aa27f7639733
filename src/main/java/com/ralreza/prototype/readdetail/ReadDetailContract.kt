/*
 * Pairs a presenter that loads and submits a reading task by item id with a view that receives
 * each outcome as either a result or an exception.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingTask
import com.ralreza.prototype.data.proto.ReadTaskProto.SubmitTaskResponse

interface ReadDetailContract {

    interface View : BaseView<Presenter> {

        fun onTaskLoaded(task: ReadingTask?, e: Exception?)

        fun onTaskSubmitted(response: SubmitTaskResponse?, e: Exception?)
    }

    interface Presenter : BasePresenter<View> {

        fun loadTask(itemId: Int)

        fun submitTask(itemId: Int)
    }
}
