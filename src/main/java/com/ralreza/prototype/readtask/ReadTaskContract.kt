/*
 * Defines the view and presenter pair for the reading-task list: the presenter loads tasks on
 * request and reports them back through onTasksLoaded.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ListSubcomponents.Task

interface ReadTaskContract {
    interface ReadTaskView : BaseView<ReadTaskPresenter> {
        fun onTasksLoaded(tasks: List<Task>?, e: Exception?)
    }

    interface ReadTaskPresenter : BasePresenter<ReadTaskView> {
        fun loadItems()
    }
}
