/*
 * Customises page loading for the hybrid WebView. A request for "/js/app/app.js" is answered
 * locally with the bundled bridge.js and support.js assets. When the page's host matches one of
 * the app config's page URLs, the same script also appends the cached user and config. Links
 * starting with "route" go to Router instead of loading. When a page finishes, the nav bar shows
 * its title and a back icon.
 */
package com.ralreza.adv.hhz.web

import android.content.Context
import android.net.Uri
import com.alibaba.fastjson.JSON
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.base.UserDataCache
import com.ralreza.jsbridge.HLBridgeWebView
import com.ralreza.jsbridge.bridge.BridgeWebViewClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import j.a.d.b_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class HhzWebViewClient(private val bridgeView: HLBridgeWebView) : BridgeWebViewClient(bridgeView.bridgeView) {

    /**
     * Both the user info and the app config come from this cache each time the script is built, so
     * the page gets the values current at that moment.
     */
    private val userManager by b_2.a(UserDataCache::class.java)

    override fun onPageFinished(view: WebView, url: String?) {
        // The base class runs first, then the nav bar title and back action are set from the
        // finished page.
        super.onPageFinished(view, url)
        bridgeView.getNavBar().setTitle(view.title)
        bridgeView.getBackAction().setVisible(true)
        bridgeView.getBackAction().setIcon(R.drawable.icon_back)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        // Any url containing the path matches, whatever its host or query string.
        return if (url.contains("/js/app/app.js")) {
            val baos = loadJs(view.context, arrayOf("bridge.js", "support.js"))
            // only the hosts of the config's own pages get the user and config
            val ownHost = userManager.getAppConfig()?.pageURLs?.values?.any { Uri.parse(it).host == request.url.host } == true

            // Each appended statement ends with ";" so it follows the asset code as a separate
            // statement. A null user or a non-matching host skips it.
            userManager.getUserInfo()?.takeIf { ownHost }?.also { user ->
                baos.write("window.${'$'}app.user=".toByteArray())
                baos.write(JSON.toJSONString(user).toByteArray())
                baos.write(";".toByteArray())
            }

            userManager.getAppConfig()?.takeIf { ownHost }?.also { data ->
                baos.write("window.${'$'}app.config=".toByteArray())
                baos.write(JSON.toJSONString(data).toByteArray())
                baos.write(";".toByteArray())
            }

            // Passing null as the encoding leaves the charset to the WebView.
            WebResourceResponse("text/javascript", null, ByteArrayInputStream(baos.toByteArray()))
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Any scheme beginning with "route" is consumed here and never reaches the WebView.
        return if (url.startsWith("route")) {
            // a wrapped router link only passes on the uri after the prefix
            Router.navigate(view.context, if (url.startsWith("route://normal/activity/router?uri=")) url.substring(35) else url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Concatenates the assets in array order into one buffer.
     */
    private fun loadJs(context: Context, entries: Array<String>): ByteArrayOutputStream {
        // 524288 bytes is only the starting capacity; the stream grows if the assets are larger.
        val baos = ByteArrayOutputStream(524288)
        entries.forEach { name ->
            var input: InputStream? = null
            try {
                input = context.assets.open(name)
                val buffer = ByteArray(1024)
                var len = input.read(buffer)
                while (len != -1) {
                    baos.write(buffer, 0, len)
                    len = input.read(buffer)
                }
            } catch (e: IOException) {
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                }
            }
        }
        return baos
    }
}
