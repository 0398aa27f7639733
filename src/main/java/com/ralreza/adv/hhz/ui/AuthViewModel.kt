/*
 * Logs a user in to the backend, either directly or through WeChat authorization. fetchAuthInfo
 * loads the app credentials and caches them. fetchWxInfo exchanges the SDK's authorization code
 * for an access token. wxauth then sends that token to the backend. Both login paths save the
 * returned user and token and then pass the uid and token to HttpMng for later requests.
 */
package com.ralreza.adv.hhz.ui

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.AuthInfoBean
import com.ralreza.adv.hhz.pojo.AuthParams
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.pojo.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class AuthViewModel(
    private val mHttpMng: HttpMng,
    private val mUserDataMng: UserDataMng,
    private val mAppDataMng: AppDataMng
) : ViewModel() {

    var authInfo: AuthInfoBean? = null

    suspend fun fetchAuthInfo(): AuthInfoBean {
        val reps: BaseResp<AuthInfoBean> = mHttpMng.request(
                path = "/user/getAuthInfo",
                params = GetAuthInfoParams(authType = GetAuthInfoParams.WECHAT),
                dataCls = AuthInfoBean::class.java
            )
        // Any code other than 1 is raised as a RespFailure that carries the whole response.
        if (reps.code != 1) {
            throw RespFailure(reps)
        }
        // Cached so that wxauth can reuse it instead of requesting it again.
        authInfo = reps.data
        return reps.data!!
    }

    @Keep
    private data class GetAuthInfoParams(val authType: Int) {
        companion object {
            const val WECHAT = 1
        }
    }

    suspend fun login() {
        val reps: BaseResp<LoginResponse> = mHttpMng.request(
            path = "/user/login",
            params = null,
            dataCls = LoginResponse::class.java
        )
        if (reps.code != 1 || reps.data == null) {
            throw RespFailure(reps)
        }
        val loginResp = reps.data!!
        // A missing user or token throws a NullPointerException rather than a RespFailure.
        val u = loginResp.user!!
        val t = loginResp.token!!
        mUserDataMng.saveUserAndToken(u, t)
        mHttpMng.setUidToken(u.uid, t)
    }

    @Keep
    private data class LoginResponse(
        val token: String?,
        val user: UserInfo?
    )

    suspend fun fetchWxInfo(
        bean: AuthInfoBean,
        resp: SendAuth.Resp
    ): JSONObject {
        val url = String.format(
            "%s?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
            // WeChat's API host; the setting points it elsewhere (e.g. at a stand-in)
            System.getProperty("hhz.wx.api", "https://api.weixin.qq.com") + "/sns/oauth2/access_token",
            bean.key, bean.secret, resp.code
        )
        /**
         * The blocking read runs on the IO dispatcher, and the finally block disconnects even when
         * reading throws.
         */
        val raw = withContext(Dispatchers.IO) {
            val conn = URL(url).openConnection()
            try {
                conn.getInputStream().use { it.readBytes() }
            } finally {
                (conn as? HttpURLConnection)?.disconnect()
            }
        }
        /**
         * Decoded with the platform default charset; a body that is not JSON makes the constructor
         * throw JSONException.
         */
        val str = String(raw)
        return JSONObject(str)
    }

    suspend fun wxauth(resp: SendAuth.Resp) {
        // Fetches the auth info only when no earlier call has cached it.
        val bean = authInfo ?: fetchAuthInfo()
        //微信授权通过
        val wx = fetchWxInfo(bean, resp)
        // getString throws JSONException when a key is absent, for example when the reply is an
        // error object without access_token.
        val params = AuthParams(
            type = bean.type,
            accessToken = wx.getString("access_token"),
            openId = wx.getString("openid"),
            unionId = wx.getString("unionid")
        )
        // autoLogin set to true selects /user/bind; false or a null config selects /user/auth.
        val reps: BaseResp<LoginResponse> = mHttpMng.request(
            path = if (mAppDataMng.getAppConfig()?.autoLogin == true) {
                //自动登录，使用绑定接口
                "/user/bind"
            } else {
                "/user/auth"
            },
            params = params,
            dataCls = LoginResponse::class.java
        )
        if (reps.code != 1) {
            throw RespFailure(reps)
        }
        // Here null data fails at the cast, not as RespFailure as in login.
        val loginResp: LoginResponse = reps.data as LoginResponse
        val u = loginResp.user!!
        val t = loginResp.token!!
        mUserDataMng.saveUserAndToken(u, t)
        mHttpMng.setUidToken(u.uid, t)
    }

}
