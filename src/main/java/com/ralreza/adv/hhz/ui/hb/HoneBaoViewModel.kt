/*
 * Fetches the /hb/getOpenLuckHb payload on the IO dispatcher, so it can be called from the main
 * thread; only a response code of 1 counts as success.
 */
package com.ralreza.adv.hhz.ui.hb

import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse
import com.ralreza.adv.hhz.pojo.RespFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HoneBaoViewModel(private val httpMng: HttpMng) : ViewModel() {

    suspend fun getLuckHb(): OpenLuckHbResponse {
        return withContext(Dispatchers.IO) {

            val resp = httpMng.request(
                "/hb/getOpenLuckHb",
                null,
                OpenLuckHbResponse::class.java
            )

            if (resp.code == 1) {
                // A success response with null data throws NullPointerException here.
                resp.data!!
            } else {
                // Any other code throws RespFailure wrapping the whole response, which callers
                // must catch.
                throw RespFailure(resp)
            }

        }
    }
}
