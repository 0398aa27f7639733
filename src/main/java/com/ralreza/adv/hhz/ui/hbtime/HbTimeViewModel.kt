/*
 * Fetches the /hb/getTimeHb payload on the IO dispatcher, so it can be called from the main
 * thread; only a response code of 1 counts as success.
 */
package com.ralreza.adv.hhz.ui.hbtime

import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.pojo.TimeHbResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HbTimeViewModel(private val httpMng: HttpMng) : ViewModel() {

    suspend fun loadTimeHb(): TimeHbResponse {
        return withContext(Dispatchers.IO) {

            val resp = httpMng.request(
                "/hb/getTimeHb",
                null,
                TimeHbResponse::class.java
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
