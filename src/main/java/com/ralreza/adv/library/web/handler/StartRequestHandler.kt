/*
 * Runs an HTTP request for the page. It reads url and an optional data object from the JSON
 * payload, runs HttpMng.exec with authorization on a main-dispatcher scope, and returns the result
 * or an err object through the callback.
 */
package com.ralreza.adv.library.web.handler

import com.ralreza.adv.library.http.HttpMng
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class StartRequestHandler : BaseBridgeHandler() {

    private val mClient by KoinJavaComponent.inject<HttpMng>(HttpMng::class.java)
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later calls can still
     * launch.
     */
    private val mBridgeScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    override fun handler(data: String, function: CallBackFunction?) {
        // Handler 本身不在协程环境中, 因此在 mBridgeScope 中启动一个新协程来执行请求, 结果和异常都通过回调返回给 JSBridge
        val params = JSONObject(data)
        // A malformed payload or missing url throws here, outside the exception handler, so no
        // callback is sent.
        val url = params.getString("url")
        val realData = if (!params.isNull("data")) {
            val paramsData = params.getJSONObject("data")
            val map = mutableMapOf<String, Any>()
            // Only top-level keys are copied; for example {"a":{"b":1}} maps a to a JSONObject.
            for (key in paramsData.keys()) {
                map[key] = paramsData[key]
            }
            map
        } else null

        // Reports any failure of exec as {"err": message} through the callback.
        val master = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val err = JSONObject()
                err.put("err", exception.localizedMessage)
                function?.onCallBack(err.toString())
            }
        }
        mBridgeScope.launch(master) {
            val result = mClient.exec(url = url, values = realData, authorize = true)
            function?.onCallBack(result)
        }
    }
}
