/*
 * Fetches the group list and sends join requests through ApiClient, turning each response into a
 * message for lHandler. handleMessage then dispatches by message code to the attached view and
 * clears the matching request field. Each of the two request fields acts as a guard: while one is
 * non-null, further calls of the same kind are ignored. attach must come before any request so
 * results have a view to reach, and detach releases lHandler and cancels pending calls.
 */
package com.ralreza.prototype.hongbaogroups

import android.os.Message
import com.ralreza.library.base.BaseContext
import com.ralreza.prototype.data.proto.HongBaoMessages.GrabRequest
import com.ralreza.prototype.data.proto.HongBaoMessages.GrabResult
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup
import com.ralreza.prototype.exception.ServerException
import com.ralreza.prototype.network.ApiCallback
import com.ralreza.prototype.network.ApiClient
import com.ralreza.prototype.network.CancelableCall
import java.util.ArrayList

/**
 * 红包组列表的 Presenter
 */
class HongBaoGroupPresenter(
        private val netModel: ApiClient,
        private val lHandler: BaseContext) : HongbaoGroupsScreen.HongbaoGroupsPresenter {
    private var view: HongbaoGroupsScreen.View? = null
    private var groupListRequest: CancelableCall? = null
    private var joinRequest: CancelableCall? = null

    override fun detach() {
        lHandler.release()
        groupListRequest?.cancel()
        joinRequest?.cancel()
    }

    override fun loadGroupList() {
        // A load already in flight makes this a no-op; the field is cleared in handleMessage once
        // the result is delivered.
        if (groupListRequest === null) {
            groupListRequest = netModel.post("hongBao/getGroupList", null, GroupListCallback())
        }
    }

    override fun joinGroup(group: HongBaoGroup) {
        if (joinRequest === null) {
            val request = GrabRequest.newBuilder().setGroupId(group.id).build()
            joinRequest = netModel.post("hongBao/qiangWenHao", request.toByteArray(),
                    JoinCallback(group))
        }
    }

    override fun attach(view: HongbaoGroupsScreen.View) {
        this.view = view
        lHandler.attach(this)
    }

    override fun handleMessage(msg: Message) {
        // Results arriving with no attached view are discarded.
        val view = view ?: return
        when (msg.what) {
            MSG_GROUP_LIST -> {
                when (msg.obj) {
                    is Exception -> view.onGroupListLoaded(null, msg.obj as? Exception)
                    is List<*> -> view.onGroupListLoaded(msg.obj as? List<HongBaoGroup>, null)
                }
                // Clearing this lets the next loadGroupList call start a new request.
                groupListRequest = null
            }
            MSG_JOIN_GROUP -> {
                when (msg.obj) {
                    is Exception -> view.onJoinResult(null, msg.obj as? Exception)
                    is HongBaoGroup -> view.onJoinResult(msg.obj as? HongBaoGroup, null)
                }
                joinRequest = null
            }
            else -> {
                // ignored
            }
        }
    }

    inner class GroupListCallback : ApiCallback {
        override fun onResponse(code: Int, message: String?, body: ByteArray?, contentType: String?) {
            // The list endpoint treats code 1 as success; any other code becomes a ServerException
            // sent as the error.
            if (code == 1) {
                try {
                    val adjustGroups: ArrayList<HongBaoGroup> = ArrayList()
                    val groups = HongBaoGroup.GroupList.parseFrom(body)
                    // Current time in whole seconds, so endTime - now gives seconds left: endTime
                    // 5000 and now 4400 yield a countdown of 600, and a past endTime gives a
                    // negative value.
                    val now = (System.currentTimeMillis() / 1000).toInt()
                    groups.groupsList.forEach {
                        // 换算为距离当前时间的秒数
                        val last = it.toBuilder().setCountdown(it.endTime - now).build()
                        adjustGroups.add(last)
                    }
                    lHandler.sendMessage(MSG_GROUP_LIST, adjustGroups)
                } catch (e: Exception) {
                    // Parse failures are reported like network failures, through onFailure.
                    onFailure(e)
                }
            } else {
                onFailure(ServerException(code, message))
            }
        }

        override fun onFailure(error: Exception?) {
            lHandler.sendMessage(MSG_GROUP_LIST, error)
        }
    }

    inner class JoinCallback(private val group: HongBaoGroup) : ApiCallback {
        override fun onResponse(code: Int, message: String?, body: ByteArray?, contentType: String?) {
            when (code) {
                // Code 0 attaches the parsed GrabResult to a copy of the group; code 1 returns the
                // group unchanged; other codes become errors.
                0 -> {
                    val newGroup = group.toBuilder()
                            .setGrabResult(GrabResult.parseFrom(body))
                            .build()
                    lHandler.sendMessage(MSG_JOIN_GROUP, newGroup)
                }
                1 -> {
                    lHandler.sendMessage(MSG_JOIN_GROUP, group)
                }
                else -> onFailure(ServerException(code, message))
            }
        }

        override fun onFailure(error: Exception?) {
            lHandler.sendMessage(MSG_JOIN_GROUP, error)
        }
    }

    /**
     * The codes only need to differ from each other; handleMessage matches on them.
     */
    companion object Defaults {
        private const val MSG_JOIN_GROUP = 2
        private const val MSG_GROUP_LIST = 1
    }
}
