/*
 * Sends two requests through mHttpMng, each with Params(id, type, ver). close fires and forgets,
 * while openHb suspends and returns the response data.
 */
package com.ralreza.adv.hhz.ui.dialog

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.OpenResponse
import com.ralreza.adv.hhz.pojo.RespFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class HbDialogModel(private val mHttpMng: HttpMng) : ViewModel() {
    fun close(id: Int, type: Int) {
        // GlobalScope with a fresh Job ties the request to no lifecycle, so clearing this
        // ViewModel does not cancel it.
        GlobalScope.launch(Job() + Dispatchers.Default) {
            try {
                // The request is abandoned after 5000 ms; the timeout exception is caught below
                // with all other exceptions.
                withTimeout(5000) {
                    mHttpMng.request("/hb/close", Params(id, type, 0), Any::class.java)
                }
            } catch (e: Exception) {
                // failures and timeouts are ignored
            }
        }
    }

    suspend fun openHb(id: Int, type: Int, ver: Int): OpenResponse {
        return withContext(Dispatchers.Default) {
            val resp = mHttpMng.request("/hb/open", Params(id, type, ver), OpenResponse::class.java)
            // Any code other than 1 becomes a RespFailure that carries the whole response, which
            // the caller must catch.
            if (resp.code != 1) {
                throw RespFailure(resp)
            }
            // With code 1, a null data throws NullPointerException.
            resp.data!!
        }
    }

    @Keep
    data class Params(
        val id: Int,
        val type: Int,
        val ver: Int
    )
}
