/*
 * Refreshes the stored user profile when this route fires: it fetches user info over HTTP in a
 * main-thread coroutine and saves it. A shared flag stops a second trigger from starting another
 * request until the first one ends.
 */
package com.ralreza.adv.hhz.route

import com.ralreza.adv.hhz.ad.IAdLoader.Companion.showError
import android.content.Context
import android.os.Bundle

import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.pojo.UserInfo
import com.garrotra.nonview.router.anno.RouterRule
import com.garrotra.nonview.router.route.ActionSupport

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

@RouterRule("route://security/action/refresh_user")
class RefreshUserInfoAction : ActionSupport() {

    /**
     * The flag lives in the companion, so every instance of this action shares it.
     */
    companion object {
        // 用于标记是否正在刷新用户信息, 防止多次调用
        var isRefreshing = false
    }

    private val userDataMng: UserDataMng by KoinJavaComponent.inject(UserDataMng::class.java)
    private val httpMng: HttpMng by KoinJavaComponent.inject(HttpMng::class.java)

    private val scope by lazy { CoroutineScope(Dispatchers.Main + Job()) }

    override fun onRouteTrigger(context: Context, bundle: Bundle?) {
        if (isRefreshing) return

        isRefreshing = true
        scope.launch(CoroutineExceptionHandler { _, e ->
            showError(e as Exception)
            // The flag is cleared here as well as after saving, so a later trigger can retry after
            // a failure. Failures include a request error, a code other than 1, or a null data
            // field.
            isRefreshing = false
        }) {
            val resp = httpMng.request("/user/getUserInfo", null, UserInfo::class.java) as BaseResp<*>
            if (resp.code != 1) throw RespFailure(resp)
            userDataMng.saveUserInfo(resp.data!! as UserInfo)

            isRefreshing = false
        }
    }
}
