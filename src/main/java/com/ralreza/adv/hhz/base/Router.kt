/*
 * Routing table of string URIs under the route scheme. Helpers hand a Uri and an optional Bundle
 * to a navigator and pass parameters as Base64-encoded JSON. openWebPage and parseBundleParams are
 * the two ends of that encoding: one writes a params query value, and the other reads a Base64
 * string from a Bundle and decodes it into the requested type.
 */
package com.ralreza.adv.hhz.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.ralreza.adv.hhz.pojo.WebParams
import java.lang.reflect.Type

object Router {
    const val SCHEME = "route"

    // 路由地址
    private const val BASE_ROUTE = "$SCHEME://normal"
    const val FRAGMENT_HB = "$BASE_ROUTE/fragment/hb"
    const val FRAGMENT_WEB = "$BASE_ROUTE/fragment/web"
    const val ACTIVITY_MAIN = "$BASE_ROUTE/activity/main"
    const val ACTION_START_REQUEST = "$BASE_ROUTE/action/start_request"
    const val ACTION_HONG_BAO = "$BASE_ROUTE/action/hong_bao"
    const val ACTION_REWARD = "$BASE_ROUTE/action/reward"
    const val ACTION_INTERSTITIAL = "$BASE_ROUTE/action/interstitial"
    const val ACTIVITY_ROUTER = "$BASE_ROUTE/activity/router"
    const val ACTION_POSTER = "$BASE_ROUTE/action/poster"
    const val ACTION_PROTO_BUF = "$BASE_ROUTE/action/proto_buf"

    fun navigate(context: Context, uriString: String, bundle: Bundle? = null) {
        val uri = Uri.parse(uriString)
        navigateUri(context, uri, bundle)
    }

    fun navigateUri(context: Context, uri: Uri, bundle: Bundle? = null) {
        d.o.b.a.d_2.a(uri)
                .a(bundle)
                .a(context)
    }

    fun openWebPage(context: Context, url: String) {
        val uri = Uri.parse(url)
        // hideStatusBar and hideToolbar are read from the target URL's own query string and
        // default to false when absent.
        val base64Params = Base64.encodeToString(JSON.toJSONString(WebParams(url,
                uri.getBooleanQueryParameter("hideStatusBar", false),
                uri.getBooleanQueryParameter("hideToolbar", false))).toByteArray(), Base64.DEFAULT)

        navigateUri(context, Uri.parse(FRAGMENT_WEB)
                .buildUpon()
                .appendQueryParameter("params", base64Params)
                .build())
    }

    /**
     * The extras!! assertion throws when the intent carries no extras at all.
     */
    fun <T> parseIntentParams(intent: Intent, type: Type, key: String? = null): T = parseBundleParams(intent.extras!!, type, key)

    fun <T> parseBundleParams(bundle: Bundle, type: Type, key: String? = null): T {
        // Without a key the value is read under "params", the same name openWebPage writes.
        val params = bundle.getString(key ?: "params")
        // Empty or whitespace-only values are rejected before any Base64 decoding is tried.
        if (params == null || params.isBlank())
            throw Exception("params is null")
        return decodeParams(params, type)
    }

    fun <T> decodeParams(raw: String, type: Type): T = JSON.parseObject(String(Base64.decode(raw, Base64.DEFAULT)), type)
}
