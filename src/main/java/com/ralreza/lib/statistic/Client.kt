/*
 * Sends statistics asynchronously: the shared parameters plus a data entry are serialized to JSON,
 * gzipped, XOR-encoded and posted, and the reply goes through the same steps in reverse before
 * being logged. Failures of the call are only logged.
 */
package com.ralreza.lib.statistic

import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.ralreza.base.HttpUtils
import com.ralreza.base.OkClient

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class Client(context: Context) : OkClient(context) {
    companion object {
        private val MEDIA_TYPE = "application/json".toMediaType()
        private val KEY = intArrayOf(
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        )
    }

    fun post(url: String, data: Any?) {
        // Writes into the shared map, so data stays in params for later sends until the next post
        // replaces or removes it.
        appendOrRemove("data", data)
        val json = GsonUtils.toJson(params)
        val byteArr = HttpUtils.gzip(json)
        val encrypt = HttpUtils.encode(KEY, byteArr)
        send(url, encrypt.toRequestBody(MEDIA_TYPE), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("Statistic", "### " + e.localizedMessage)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.use { rsp ->
                    if (!rsp.isSuccessful) {
                        // Throwing here leaves onResponse early, so nothing is decoded or logged
                        // for this reply.
                        throw IOException(rsp.request.url.encodedPath + "# " + rsp.message + "(:" + rsp.code + ")")
                    }
                    if (rsp.body == null) {
                        throw IOException(rsp.request.url.encodedPath + "# response body is empty")
                    }
                    rsp.body!!.byteStream().readBytes()
                }
                // Reverse of the send path: strip the XOR layer first, then unzip.
                val resp = String(HttpUtils.unzip(HttpUtils.decode(KEY, responseBody)))
                Log.e("Statistic", "### $resp")
            }
        })
    }
}
