/*
 * Runs the reading-task network calls and hands their outcomes to the attached view through
 * lHandler's callback. loadTask and submitTask each post a serialized protobuf request. The
 * matching callback turns code 1 into a parsed message and any other code into an exception, then
 * sends it under MSG_PROGRESS or MSG_SUBMIT. handleMessage then routes each message by its code
 * and object type to onTaskLoaded or onTaskSubmitted, so attach must run before results arrive.
 */
package com.ralreza.prototype.readdetail

import android.os.Message
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.base.BaseContext
import com.ralreza.prototype.data.proto.ReadTaskProto.GetTaskRequest
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingTask
import com.ralreza.prototype.data.proto.ReadTaskProto.SubmitTaskRequest
import com.ralreza.prototype.data.proto.ReadTaskProto.SubmitTaskResponse
import com.ralreza.prototype.exception.ServerException
import com.ralreza.prototype.network.ApiCallback
import com.ralreza.prototype.network.ApiClient

class ReadDetailPresenter(
        val netModel: ApiClient,
        val lHandler: BaseContext
) : ReadDetailContract.Presenter {

    /**
     * Set by attach; while it is null, handleMessage drops every result.
     */
    var view: ReadDetailContract.View? = null

    override fun attach(view: ReadDetailContract.View) {
        this.view = view
        lHandler.setCallback(this)
    }

    /**
     * Only releases lHandler; view is not cleared here.
     */
    override fun detach() {
        lHandler.release()
    }

    /**
     * Any object that is neither the expected message nor an Exception is ignored.
     */
    override fun handleMessage(msg: Message) {
        val view = view
        if (view != null) {
            when (msg.what) {
                // Here this code carries the getTask outcome, either a ReadingTask or an
                // Exception, not a progress tick.
                MSG_PROGRESS -> {
                    val obj = msg.obj
                    if (obj is Exception) {
                        view.onTaskLoaded(null, obj)
                    } else if (obj is ReadingTask) {
                        view.onTaskLoaded(obj, null)
                    }
                }

                MSG_SUBMIT -> {
                    val obj = msg.obj
                    if (obj is Exception) {
                        view.onTaskSubmitted(null, obj)
                    } else if (obj is SubmitTaskResponse) {
                        view.onTaskSubmitted(obj, null)
                    }
                }
            }
        }
    }

    override fun loadTask(itemId: Int) {
        val req = GetTaskRequest.newBuilder()
                .setItemId(itemId)
                .build()
        netModel.post("reading/getTask", req.toByteArray(), TaskCallback())
    }

    override fun submitTask(itemId: Int) {
        val req = SubmitTaskRequest.newBuilder()
                .setItemId(itemId)
                .build()
        netModel.post("reading/submit", req.toByteArray(), SubmitCallback())
    }

    inner class TaskCallback : ApiCallback {

        @Throws(InvalidProtocolBufferException::class)
        override fun onResult(code: Int, status: String?, array: ByteArray?, msg: String?) {
            // Only code 1 counts as success. Any other code becomes a ServerException sent through
            // onError, so the view receives server and transport failures the same way. A parse
            // failure in parseFrom is thrown out of onResult rather than sent to the view.
            if (1 == code) {
                val task = ReadingTask.parseFrom(array)
                lHandler.sendMessage(MSG_PROGRESS, task)
            } else {
                onError(ServerException(code, status))
            }
        }

        override fun onError(throwable: Exception) {
            lHandler.sendMessage(MSG_PROGRESS, throwable)
        }
    }

    inner class SubmitCallback : ApiCallback {

        @Throws(InvalidProtocolBufferException::class)
        override fun onResult(code: Int, status: String?, array: ByteArray?, msg: String?) {
            // Uses the same success rule as TaskCallback, sending a SubmitTaskResponse or an
            // Exception under MSG_SUBMIT.
            if (1 == code) {
                val response = SubmitTaskResponse.parseFrom(array)
                lHandler.sendMessage(MSG_SUBMIT, response)
            } else {
                onError(ServerException(code, status))
            }
        }

        override fun onError(throwable: Exception) {
            lHandler.sendMessage(MSG_SUBMIT, throwable)
        }
    }

    companion object {

        private val TAG = "ReadDetailPresenter"

        private val MSG_PROGRESS = 1
        private val MSG_SUBMIT = 2

    }

}
