/*
 * Sends an HTTP request described by the route's JSON payload: a URL plus an optional parameter
 * map. The request runs inside the top activity's loading block, and a response code other than 1
 * is thrown there as a RespFailure.
 */
package com.ralreza.adv.hhz.route

import android.content.Context

import androidx.annotation.Keep

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.http.HttpMng
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.garrotra.nonview.router.anno.RouterRule

import org.koin.java.KoinJavaComponent

@RouterRule("route://normal/action/start_request")
class RequestAction : BaseAction<RequestAction.Params>() {

    private val httpMng: HttpMng by KoinJavaComponent.inject(HttpMng::class.java)

    @Keep
    data class Params(
        val url: String,
        val data: Map<String, Any?>?
    )

    override fun execute(context: Context, data: String) {
        val args = fromJson(data, Params::class.java)
        // When no activity is on top, the parsed arguments are dropped and no request is made.
        ActivityUtils.getTopActivity()?.run {
            (this as BaseActivity<*>).startLoading {
                val resp = httpMng.request(args.url, args.data, Any::class.java)
                if (resp.code != 1) throw RespFailure(resp)
            }
        }
    }
}
