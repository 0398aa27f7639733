/*
 * Runs two user requests on the IO dispatcher, each treating code 1 as success and throwing
 * RespFailure otherwise. loadUserInfo hands the result to userDataMng and returns nothing, while
 * loadMineConfig returns its payload to the caller.
 */
package com.ralreza.adv.hhz.ui.user

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.pojo.Button
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.pojo.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserViewModel(private val httpMng: HttpMng, private val userDataMng: UserDataMng) :
    ViewModel() {

    suspend fun loadUserInfo(callback: (() -> Unit)?) {
        withContext(Dispatchers.IO) {
            val resp = httpMng.request(
                "/user/getUserInfo",
                null,
                UserInfo::class.java
            )
            if (resp.code == 1) {
                val userInfo = resp.data!!
                // Saving happens before the callback, so the callback can read the stored user
                // info.
                userDataMng.saveUserInfo(userInfo)
                // The callback still runs on the IO dispatcher, so any UI work inside it must move
                // to the main thread.
                callback?.invoke()
            } else {
                throw RespFailure(resp)
            }
        }

    }

    suspend fun loadMineConfig(): GetMineConfigResponse {
        return withContext(Dispatchers.IO) {

            val resp = httpMng.request(
                "/mine/getMineConfig", null, GetMineConfigResponse::class.java
            )

            if (resp.code == 1) {
                resp.data!!
            } else {
                throw RespFailure(resp)
            }
        }
    }

    @Keep
    data class GetMineConfigResponse(
        val cashClick: ActionBean,
        val items: List<Button>
    )

}
