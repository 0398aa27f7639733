/*
 * Loads the user's info and the luck hongbao data over HTTP and reports each result to one
 * attached HongbaoListener. Each request's callback parses the UTF-8 JSON body into a BaseResp,
 * unwraps it and sends a holder carrying the value or the error through the BaseContext handler
 * under a message code. handleMessage then routes the holder by that code to the matching listener
 * method.
 */
package com.ralreza.adv.hhz.ui

import android.os.Message
import com.alibaba.fastjson.JSON
import com.ralreza.adv.hhz.net.ApiClient
import com.ralreza.adv.hhz.net.RespFailure
import com.ralreza.adv.hhz.net.ResponseCallback
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse
import com.ralreza.adv.hhz.pojo.UserInfo
import com.ralreza.library.base.BaseContext

class HongbaoModel(private val mHttp: ApiClient) : BaseContext.Callback {
    private var listener: HongbaoListener? = null
    private val handler: BaseContext = BaseContext()

    /**
     * Clears the handler so that queued results are no longer handled.
     */
    fun destroy() {
        handler.clear()
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            WHAT_LUCK_HBS -> {
                // The cast holds only because each code is sent with a single holder type: code 1
                // always carries a HongbaoResp.
                val resp: HongbaoResp = msg.obj as HongbaoResp
                listener?.onLuckHbs(resp.luckHbResponse, resp.error)
            }
            WHAT_USER_INFO -> {
                val resp: UserInfoResp = msg.obj as UserInfoResp
                listener?.onUserInfo(resp.userInfo, resp.error)
            }
        }
    }

    fun loadUserInfo() {
        mHttp.execute("/user/getUserInfo", null, UserInfoCallback())
    }

    fun loadLuckHbs() {
        mHttp.execute("/hb/getOpenLuckHb", null, LuckHbCallback())
    }

    /**
     * attach sets both the listener and the handler's callback, so call it before either load.
     */
    fun attach(view: HongbaoListener) {
        this.listener = view
        handler.setCallback(this)
    }

    private inner class UserInfoCallback : ResponseCallback {
        @Throws(RespFailure::class)
        override fun onSuccess(data: ByteArray) {
            val obj: BaseResp<UserInfo> = JSON.parseObject(String(data, Charsets.UTF_8), UserInfoType())
            // A RespFailure thrown here leaves onSuccess, as @Throws declares, and no message is
            // sent.
            val userInfo = ApiClient.HELPER.unwrap<UserInfo>(obj)
            handler.send(WHAT_USER_INFO, UserInfoResp(userInfo, null))
        }

        override fun onFailure(err: Exception) {
            handler.send(WHAT_USER_INFO, UserInfoResp(null, err))
        }
    }

    private inner class LuckHbCallback : ResponseCallback {
        @Throws(RespFailure::class)
        override fun onSuccess(data: ByteArray) {
            val obj: BaseResp<OpenLuckHbResponse> = JSON.parseObject(String(data, Charsets.UTF_8), LuckHbRespType())
            val userInfo = ApiClient.HELPER.unwrap<OpenLuckHbResponse>(obj)
            handler.send(WHAT_LUCK_HBS, HongbaoResp(userInfo, null))
        }

        override fun onFailure(err: Exception) {
            handler.send(WHAT_LUCK_HBS, HongbaoResp(null, err))
        }
    }

    companion object {
        /**
         * The two codes only need to differ; handleMessage ignores any other what.
         */
        private const val WHAT_USER_INFO: Int = 2
        private const val WHAT_LUCK_HBS: Int = 1
    }

    /**
     * Lets a luck hongbao result or its error cross the handler as a single msg.obj.
     */
    private class HongbaoResp(val luckHbResponse: OpenLuckHbResponse?, val error: Exception?)

    private class UserInfoResp(val userInfo: UserInfo?, val error: Exception?)
}
