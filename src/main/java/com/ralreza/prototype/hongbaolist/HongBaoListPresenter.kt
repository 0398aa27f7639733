/*
 * Presenter for the red-envelope list that runs three kinds of network call: a paged list load, a
 * grab and a fetch of the newest envelope. Each kind has its own in-flight slot, so a second call
 * of that kind returns -1 until the first finishes. The callbacks never touch the view directly;
 * they post a message through the BaseContext handler, and handleMessage delivers it to the
 * attached view and frees the slot. attach must come before any load so that messages have
 * somewhere to go, and detach cancels everything that is pending.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.base.BaseContext
import com.ralreza.library.utils.Logger
import com.ralreza.prototype.data.proto.HongBaoMessages.GrabRequest
import com.ralreza.prototype.data.proto.HongBaoMessages.Response as GrabResponse
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBao
import com.ralreza.prototype.data.proto.HongBaoMessages.LatestRequest
import com.ralreza.prototype.data.proto.HongBaoMessages.ListRequest
import com.ralreza.prototype.exception.ServerException
import com.ralreza.prototype.network.ApiCallback
import com.ralreza.prototype.network.ApiClient
import com.ralreza.prototype.network.CancelableCall

class HongBaoListPresenter(private val netModel: ApiClient, private val handler: BaseContext) : HongBaoListScreen.HongBaoListPresenter {

    /**
     * Null while detached; handleMessage drops results that arrive while it is null.
     */
    private var view: HongBaoListScreen.HongBaoListView? = null
    /**
     * A non-null call field marks a request of that kind as in flight; handleMessage or detach
     * sets it back to null.
     */
    private var listRequest: CancelableCall? = null
    private var qiangRequest: CancelableCall? = null
    private var latestRequest: CancelableCall? = null
    /**
     * Paging cursor sent with each list request. A refresh resets it to 0, and every successful
     * list result replaces it with the server's value, so the next load fetches the following
     * page.
     */
    private var pageFlag: Long = 0

    override fun attach(view: HongBaoListScreen.HongBaoListView) {
        this.view = view
        // Registers this presenter as the handler's message target so the callbacks' messages
        // reach handleMessage.
        handler.register(this)
    }

    override fun detach() {
        view = null
        handler.unregister()
        // Calls are cancelled after the view is cleared and the handler unregistered, so a late
        // result has no view to reach.
        listRequest?.cancel()
        qiangRequest?.cancel()
        latestRequest?.cancel()
        listRequest = null
        qiangRequest = null
        latestRequest = null
    }

    override fun handleMessage(msg: Message) {
        val uiView = view ?: return
        when (msg.what) {
            MSG_HONGBAO_LIST -> {
                if (msg.obj is Exception) {
                    uiView.onGroupListLoaded(false, null, msg.obj as Exception?)
                } else {
                    val result = msg.obj as HongBao.List
                    pageFlag = result.pageFlag
                    Logger.debug(TAG, "page flag: " + pageFlag)
                    // ListCallback puts 1 in arg1 for a refresh, so the first argument is false
                    // for a refresh and true for a page load.
                    uiView.onGroupListLoaded(msg.arg1 == 0, result.hongBaosList, null)
                }
                // Clearing the slot only after the view has been told lets the next
                // loadHongBaoList call proceed.
                listRequest = null
            }
            MSG_QIANG -> {
                if (msg.obj is Exception) {
                    uiView.onGrabResult(null, msg.obj as Exception?)
                } else {
                    uiView.onGrabResult(msg.obj as GrabResponse, null)
                }
                qiangRequest = null
            }
            MSG_LATEST -> {
                when {
                    msg.obj is Exception -> uiView.onLatestHongBao(null, msg.obj as Exception?)
                    msg.obj is HongBao -> uiView.onLatestHongBao(msg.obj as HongBao, null)
                    else -> uiView.onLatestHongBao(null, null)
                }
                latestRequest = null
            }
        }
    }

    override fun loadHongBaoList(groupId: Int, refresh: Boolean): Int {
        // Returns -1 without sending anything while a list request is pending; 0 means a request
        // was started.
        if (listRequest != null) {
            return -1
        }
        if (refresh) {
            pageFlag = 0
        }
        val params = ListRequest.newBuilder().setGroupId(groupId).setPageFlag(pageFlag).build()
        listRequest = netModel.request("hongBao/getHongBaoList", params.toByteArray(), ListCallback(refresh))
        return 0
    }

    override fun grab(timeOffset: Int, hongBaoId: Int, password: String): Int {
        if (qiangRequest != null) {
            return -1
        }
        // Same guard as the list load: one grab at a time, and -1 when one is already pending.
        qiangRequest = netModel.request("hongBao/qiang", GrabRequest.newBuilder().setHongBaoId(hongBaoId).setTimeOffset(timeOffset).setPassword(password).build().toByteArray(), QiangCallback())
        return 0
    }

    override fun loadNewer(groupId: Int, firstId: Int): Int {
        if (latestRequest != null) {
            return -1
        }
        val params = LatestRequest.newBuilder().setGroupId(groupId).setFirstId(firstId).build()
        latestRequest = netModel.request("hongBao/getLatest", params.toByteArray(), LatestCallback())
        return 0
    }

    private inner class ListCallback(val refresh: Boolean) : ApiCallback {
        override fun onError(e: Exception?) {
            handler.send(MSG_HONGBAO_LIST, e)
        }

        @Throws(InvalidProtocolBufferException::class)
        override fun onResult(code: Int, message: String?, bytes: ByteArray?, extra: String?) {
            // Only code 1 counts as success; any other code is turned into a ServerException and
            // reported through the same message as a network error.
            if (code == 1) {
                handler.sendMessage(MSG_HONGBAO_LIST, if (refresh) 1 else 0, 0, HongBao.List.parseFrom(bytes))
            } else {
                onError(ServerException(code, message))
            }
        }
    }

    private inner class QiangCallback : ApiCallback {
        override fun onError(e: Exception?) {
            handler.send(MSG_QIANG, e)
        }

        @Throws(InvalidProtocolBufferException::class)
        override fun onResult(code: Int, message: String?, bytes: ByteArray?, extra: String?) {
            // These codes carry a response body
            if (code == 1 || code == -101 || code == 0) {
                handler.send(MSG_QIANG, GrabResponse.parseFrom(bytes).toBuilder().setCode(code).setMessage(message ?: "").build())
            } else {
                onError(ServerException(code, message))
            }
        }
    }

    private inner class LatestCallback : ApiCallback {
        override fun onError(e: Exception?) {
            handler.send(MSG_LATEST, e)
        }

        @Throws(InvalidProtocolBufferException::class)
        override fun onResult(code: Int, message: String?, bytes: ByteArray?, extra: String?) {
            if (code == 1) {
                // An empty body with code 1 posts null, which handleMessage reports as no error
                // and no envelope.
                if (bytes?.isEmpty() == true) {
                    handler.send(MSG_LATEST, null)
                } else {
                    handler.send(MSG_LATEST, HongBao.parseFrom(bytes))
                }
            } else {
                onError(ServerException(code, message))
            }
        }
    }

    companion object {
        private const val TAG = "HongBaoListPresenter"

        /**
         * Message ids that handleMessage switches on to route each result to the matching view
         * callback.
         */
        private const val MSG_HONGBAO_LIST = 1
        private const val MSG_QIANG = 2
        private const val MSG_LATEST = 3
    }
}
