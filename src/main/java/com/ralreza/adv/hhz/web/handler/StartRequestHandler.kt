/*
 * Turns a JSON request from the web bridge into a native HTTP call: the url and optional data
 * object are parsed, the call runs in a main-dispatcher coroutine, and either the response string
 * or an {"err": message} object goes back through the callback.
 */
package com.ralreza.adv.hhz.web.handler

import com.ralreza.adv.hhz.http.HttpMng
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import java.util.LinkedHashMap

class StartRequestHandler : BaseBridgeHandler() {

    private val httpMngLazy = KoinJavaComponent.inject<HttpMng>(HttpMng::class.java)
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    override fun handleRequest(data: String, callback: CallBackFunction?) {
        val reqJson = JSONObject(data)
        // A missing url throws here, before any coroutine starts, so the callback is not called.
        val url = reqJson.getString("url")
        // An absent or JSON-null data gives null; otherwise its top-level entries are copied in
        // key order, with nested objects left as JSON values.
        val reqData = if (reqJson.isNull("data")) null else {
            val obj = reqJson.getJSONObject("data")
            val map = LinkedHashMap<String, Any>()
            for (name in obj.keys()) {
                map[name] = obj.get(name)
            }
            map
        }
        // Report any failure of the request back to the page as {"err": message}
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            val jsonResp = JSONObject()
            jsonResp.put("err", exception.localizedMessage)
            callback?.onResult(jsonResp.toString())
        }
        scope.launch(exceptionHandler) {
            val http = httpMngLazy.value
            val resp = http.exec(url, reqData, true)
            callback?.onResult(resp)
        }
    }

}
