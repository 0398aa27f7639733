/*
 * Customizes page loading for HWebView. URLs starting with "route" go to RouteCompat instead of
 * loading, and a finished page's title is pushed to the view's nav bar. Any request whose URL
 * contains the app script path is answered locally with the scripts from loadJs. When the request
 * host matches one of the config's page URLs, the user info and app config are appended as JSON.
 * Everything else falls through to LWebViewClient.
 */
package com.ralreza.adv.library.web

import android.net.Uri
import com.ralreza.adv.library.AppDataMng
import com.ralreza.adv.library.UserDataMng
import com.ralreza.adv.library.compat.JSONCompat
import com.ralreza.adv.library.compat.RouteCompat
import com.lambda.library.jsbridgex.LWebViewClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

import kotlin.text.Charsets

import org.koin.java.KoinJavaComponent

class HWebClient(
    private val webview: HWebView
) : LWebViewClient(webview) {
    private val mUserData by KoinJavaComponent.inject<UserDataMng>(UserDataMng::class.java)
    private val mCache by KoinJavaComponent.inject<AppDataMng>(AppDataMng::class.java)

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Plain prefix match, so any URL beginning with "route" is consumed; returning true stops
        // the WebView from loading it.
        return if (url.startsWith("route")) {
            RouteCompat.routeTo(view.context, url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        webview.setTitle(view.title)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()

        // Substring match, so this path on any host or with a query string is intercepted, and the
        // server's copy is never fetched through the superclass.
        if (url.contains("/js/app/app.js")) {
            val context = view.context
            val bos = context.loadJs("bridge.js", "support.js")

            // Append the current user and app config as globals after the bridge scripts, for the
            // hosts of the config's own pages only
            val ownHost = mCache.appConfig?.pageURLs?.values?.any { Uri.parse(it).host == request.url.host } == true
            // If appConfig is null, ownHost is false (null == true), so both blocks are skipped
            // and only the bridge scripts are served.
            mUserData.userInfo?.takeIf { ownHost }?.let { info ->
                bos.write("window.\$app.user=".toByteArray(Charsets.UTF_8))
                bos.write(JSONCompat.toJson(info).toByteArray(Charsets.UTF_8))
                bos.write(";".toByteArray(Charsets.UTF_8))
            }

            mCache.appConfig?.takeIf { ownHost }?.let { config ->
                bos.write("window.\$app.config=".toByteArray(Charsets.UTF_8))
                bos.write(JSONCompat.toJson(config).toByteArray(Charsets.UTF_8))
                bos.write(";".toByteArray(Charsets.UTF_8))
            }

            // Encoding is null; the body is whatever loadJs produced plus the UTF-8 writes above.
            return WebResourceResponse("text/javascript", null, bos.toByteArray().inputStream())
        }
        return super.shouldInterceptRequest(view, request)
    }
}
