/*
 * Sends the open and close requests through ApiClient and hands open results to the attached
 * OpenRespListener. Network callbacks never call the view directly. OpenCallback wraps the parsed
 * response or the error in OpenResp and sends it through messenger, whose callback is this model,
 * so handleMessage forwards it to onOpenResp. attachView must run before requestOpen for results
 * to reach the view, and destroy releases messenger.
 */
package com.ralreza.adv.hhz.ui

import android.os.Message
import android.support.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.ralreza.adv.hhz.net.ApiClient
import com.ralreza.adv.hhz.net.RespFailure
import com.ralreza.adv.hhz.net.ResponseCallback
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.OpenResponse
import com.ralreza.library.base.BaseContext
import java.util.concurrent.TimeoutException

internal class HbDialogModel(private val mHttp: ApiClient) : BaseContext.Callback
{

    // Carries open results from the network callback to handleMessage; setCallback is called only
    // in attachView.
    private val messenger: BaseContext = BaseContext()

    private var view: OpenRespListener? = null

    fun attachView(view: OpenRespListener)
    {
        this.view = view
        messenger.setCallback(this)
    }

    fun requestOpen(id: Int, type: Int, ver: Int = 0)
    {
        mHttp.execute2("/hb/open", Params(id, type, ver), OpenCallback())
    }

    fun closeHb(id: Int, type: Int)
    {
        mHttp.execute2("/hb/close", Params(id, type, 0), CloseCallback())
    }

    fun destroy()
    {
        messenger.release()
    }

    // The cast holds because OpenCallback is the only sender, and it always sends an OpenResp.
    override fun handleMessage(msg: Message)
    {
        (msg.obj as OpenResp).let { resp ->
            view?.onOpenResp(resp.resp, resp.err)
        }
    }

    data class OpenResp(val resp: OpenResponse?, val err: Exception?)

    private inner class OpenCallback : ResponseCallback
    {

        @Throws(RespFailure::class)
        override fun onSuccess(data: ByteArray)
        {
            // Decodes the body as UTF-8, parses it into BaseResp<OpenResponse> and unwraps it;
            // unwrap may throw RespFailure, as the annotation declares.
            messenger.sendMessage(0, OpenResp(ApiClient.HELPER.unwrap(
                    JSON.parseObject(String(data, Charsets.UTF_8), object : TypeReference<BaseResp<OpenResponse>>() {})
            ), null))
        }

        override fun onFailure(err: Exception)
        {
            // A timeout is replaced by an exception with a fixed message, while other errors pass
            // through unchanged.
            if (err is TimeoutException)
            {
                messenger.sendMessage(0, OpenResp(null, Exception("请求超时")))
            }
            else
            {
                messenger.sendMessage(0, OpenResp(null, err))
            }
        }
    }

    // Close results are never reported: the body is unwrapped and discarded, and failures are
    // ignored.
    private class CloseCallback : ResponseCallback
    {

        @Throws(RespFailure::class)
        override fun onSuccess(data: ByteArray)
        {
            ApiClient.HELPER.unwrap(JSON.parseObject(String(data, Charsets.UTF_8), object : TypeReference<BaseResp<Any>>() {}))
        }

        override fun onFailure(err: Exception)
        {
        }
    }

    // Serialized as the request body with the fields id, type and ver; closeHb always sends ver 0,
    // and requestOpen defaults to 0.
    @Keep
    data class Params @JSONCreator constructor(
            @JSONField(name = "id") val id: Int,
            @JSONField(name = "type") val type: Int,
            @JSONField(name = "ver") val ver: Int
    )
}
