/*
 * Serves the bridge's "startRequest" call. It parses the page's JSON, takes "url" and an optional
 * "data" object as the body, and sends both to ApiClient with a RequestCallback. That callback
 * turns a success into a ResponseRunnable and a failure into an ErrorResponseRunnable. It posts
 * either one through mainThreadPoster instead of calling the JsCallback from within ApiClient's
 * callback.
 */
package com.ralreza.adv.hhz.web

import com.ralreza.adv.hhz.net.ApiClient
import com.ralreza.adv.hhz.net.ResponseCallback
import com.ralreza.jsbridge.bridge.JsCallback
import com.ralreza.jsbridge.handlers.BridgeHandler
import com.ralreza.library.base.BaseContext
import j.a.d.b_2
import org.json.JSONObject

class StartRequestHandler : BridgeHandler() {

    private val apiClient = b_2.a(ApiClient::class.java)
    private val mainThreadPoster = BaseContext()

    override fun handler(data: String, function: JsCallback) {
        // A missing "url" makes getString throw, and the request is not sent.
        val params = JSONObject(data)
        val url = params.getString("url")
        var body: MutableMap<String, Any>? = null
        // An absent or JSON-null "data" leaves the body null. Otherwise the top-level keys are
        // copied in iteration order, and nested values stay JSON objects.
        if (!params.isNull("data")) {
            val bodyData = params.getJSONObject("data")
            val keys = bodyData.keys()
            body = LinkedHashMap()
            while (keys.hasNext()) {
                val key = keys.next()
                val value: Any = bodyData.get(key)
                body?.put(key, value)
            }
        }
        getApiClient().request(url, body, RequestCallback(function))
    }

    private fun getApiClient(): ApiClient {
        return apiClient.value
    }

    inner class RequestCallback internal constructor(internal val function: JsCallback) : ResponseCallback {

        override fun onSuccess(bytes: ByteArray) {
            mainThreadPoster.post(ResponseRunnable(this, bytes))
        }

        override fun onFailure(err: Exception) {
            val json = JSONObject()
            // org.json drops a null value, so an exception without a message yields "{}" instead
            // of {"err":"..."}.
            json.put("err", err.message)
            mainThreadPoster.post(ErrorResponseRunnable(this, json))
        }
    }
}
