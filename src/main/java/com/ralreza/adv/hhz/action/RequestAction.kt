/*
 * Sends a request to a url from the routed bundle through the injected ApiClient, while the
 * current BaseActivity shows loading via startLoading. startLoading is handed a
 * CancelClickListener that wraps the call task, and callback keeps whatever startLoading returns.
 * Both success and failure call finishRequest, which posts RequestCallbackTask through handler. A
 * failure of type RespFailure also posts an ErrorToastTask.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import android.support.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.blankj.utilcode.util.a
import com.ralreza.adv.hhz.base.BaseActivity
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.net.ApiClient
import com.ralreza.adv.hhz.net.RespFailure
import com.ralreza.adv.hhz.pojo.ReqActionParams
import com.ralreza.library.base.BaseContext
import com.garrotra.nonview.router.anno.RouterRule
import org.koin.java.KoinJavaComponent

@RouterRule("route://normal/action/start_request")
class RequestAction : BaseAction() {
    @Keep
    private class Params @JSONCreator constructor(
            @JSONField(name = "url") var url: String? = null,
            @JSONField(name = "data") val data: Map<String, Any>? = null)

    private val netServiceLazy = KoinJavaComponent.inject(ApiClient::class.java)
    private val netService
        get() = netServiceLazy.value

    internal var callback: (() -> Unit)? = null
    private val handler = BaseContext()

    /**
     * The bundle is parsed as ReqActionParams. A null or blank url ends the action before any
     * request or loading starts, and nothing happens unless a.f() returns a BaseActivity.
     */
    override fun handle(context: Context, bundle: Bundle) {
        val params = Router.parseBundleParams(bundle, ReqActionParams::class.java)
        val url = params.url
        if (url.isNullOrBlank()) {
            return
        }
        val activity = a.f()
        if (activity is BaseActivity) {
            val service = netService
            val callTask = service.ioRequest(url, params.data, RequestResultCallback())
            // callback is assigned from startLoading's return value only after ioRequest has
            // already started the call.
            callback = activity.startLoading(CancelClickListener(callTask))
        }
    }

    fun finishRequest() {
        handler.post(RequestCallbackTask(this))
    }

    inner class RequestResultCallback : com.ralreza.adv.hhz.net.ResponseCallback {
        /**
         * finishRequest is posted before parsing, so the request is finished even if parsing or
         * unwrap throws RespFailure.
         */
        @Throws(RespFailure::class)
        override fun onSuccess(data: ByteArray) {
            finishRequest()
            val response = JSON.parseObject(String(data), UnitResponseType())
            ApiClient.HELPER.unwrap(response)
        }

        override fun onFailure(err: Exception) {
            // Only a RespFailure posts ErrorToastTask; any other exception just finishes the
            // request with no message.
            finishRequest()
            if (err is RespFailure) {
                handler.post(ErrorToastTask(err))
            }
        }
    }
}
