/*
 * Performs a WeChat sign-in driven by wxauth. It first asks the app server for app credentials,
 * then exchanges the SendAuth code at the WeChat OAuth endpoint. It then posts the returned token,
 * openid and unionid back to the server. On success it stores the user and token through
 * UserDataMng; any other response code is thrown as RespFailure.
 */
package com.ralreza.adv.hhz.wxapi

import androidx.lifecycle.ViewModel
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.AuthInfoBean
import com.ralreza.adv.hhz.pojo.AuthParams
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.pojo.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

class AuthViewModel(private val mHttpMng: HttpMng, private val mUserDataMng: UserDataMng) : ViewModel() {

    private data class GetAuthInfoParams(
        val authType: Int
    ) {
        companion object {
            const val WECHAT = 1
        }
    }

    private data class LoginResponse(
        val token: String?,
        val user: UserInfo?
    )

    suspend fun fetchAuthInfo(): AuthInfoBean {
        /**
         * Only a response code of 1 counts as success; data is then assumed non-null, so a missing
         * body throws at the !! below.
         */
        val resp = mHttpMng.request("/user/getAuthInfo", GetAuthInfoParams(GetAuthInfoParams.WECHAT), AuthInfoBean::class.java)
        return if (resp.code == 1) {
            resp.data!!
        } else {
            throw RespFailure(resp)
        }
    }

    // Exchanges the WeChat authorization code for an access token, openid and unionid.
    private suspend fun fetchWxInfo(authInfo: AuthInfoBean, authResp: SendAuth.Resp): JSONObject {
        val route = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code"
        // Fills the placeholders in order: server key, server secret, then the code from the
        // WeChat response.
        val url = String.format(route, authInfo.key, authInfo.secret, authResp.code)
        // Moves the blocking network read onto the IO dispatcher so a main-thread caller is not
        // blocked.
        val bytes = withContext(Dispatchers.IO) {
            URL(url).openConnection().getInputStream().use { it.readBytes() }
        }
        return JSONObject(String(bytes))
    }

    suspend fun wxauth(auth: SendAuth.Resp) {
        val authInfo = fetchAuthInfo()
        val weixinInfo = fetchWxInfo(authInfo, auth)
        // getString throws JSONException if any key is absent, so the server call is skipped.
        val params = AuthParams(
            authInfo.type,
            token = weixinInfo.getString("access_token"),
            openId = weixinInfo.getString("openid"),
            unionId = weixinInfo.getString("unionid")
        )
        val resp = mHttpMng.request("/user/auth", params, LoginResponse::class.java)
        if (resp.code == 1) {
            val data = resp.data as LoginResponse
            // Both user and token must be present; a success reply missing either throws before
            // login is called.
            mUserDataMng.login(data.user!!, data.token!!)
        } else {
            throw RespFailure(resp)
        }
    }

}
