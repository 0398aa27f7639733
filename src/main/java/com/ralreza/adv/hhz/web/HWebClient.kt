package com.ralreza.adv.hhz.web

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.JSONCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.lambda.library.jsbridgex.LWebViewClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import org.koin.java.KoinJavaComponent

class HWebClient(val webView: HWebView) : LWebViewClient(webView) {

  /**
   * Shared with the bridge handlers: its startupMessage queue is emptied here, and its response
   * and queue calls are driven by shouldOverrideUrlLoading.
   */
  private val bridge = webView.bridgeView

  /**
   * Lazy lookups, so Koin is asked only when the app script is first requested.
   */
  private val userDataLazy = KoinJavaComponent.inject(UserDataMng::class.java)
  private val appDataLazy = KoinJavaComponent.inject(AppDataMng::class.java)

  override fun onPageFinished(view: WebView, url: String?) {
    // The queue is dispatched once and then set to null, so later page loads do not send the same
    // messages again.
    bridge.startupMessage?.let { messages ->
      messages.forEach { msg ->
        bridge.dispatchMessage(msg)
      }
      bridge.startupMessage = null
    }

    // The close button shows only when the view has history to go back to.
    webView.navCloseButton.visibility = if (view.canGoBack()) View.VISIBLE else View.GONE
    if (webView.config.useWebTitle) {
      view.title?.let {
        if (!TextUtils.isEmpty(it)) {
          webView.navBar.setTitle(it)
        }
      }
    }

    // Runs even when useWebTitle is off, and passes a null title through as it is.
    webView.setTitle(view.title)
    webView.onPageFinished?.invoke()
  }

  override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
    val requestUrl = request.url.toString()
    if (requestUrl.contains("/js/app/app.js")) {
      // Bridge scripts followed by the current user and app config, which only the hosts of the
      // config's own pages get
      val skeletonElementsStream: ByteArrayOutputStream = readAssetsToStream(view.context, arrayOf("bridge.js", "support.js"))
      val config = appDataLazy.value.getAppConfig()
      val ownHost = config?.pageURLs?.values?.any { Uri.parse(it).host == request.url.host } == true

      val userInfo = userDataLazy.value.getUserInfo()
      if (userInfo != null && ownHost) {
        // The script order is the two assets, then the user, then the config. Each part is written
        // as a statement ending in ";".
        skeletonElementsStream.write("window.\$app.user=".toByteArray())
        val dataString = JSONCompat.toJson(userInfo)
        skeletonElementsStream.write(dataString!!.toByteArray())
        skeletonElementsStream.write(";".toByteArray())
      }

      if (config != null && ownHost) {
        skeletonElementsStream.run {
          write("window.\$app.config=".toByteArray())
          val dataString = JSONCompat.toJson(config)
          write(dataString!!.toByteArray())
          write(";".toByteArray())
        }
      }

      // No encoding is given. The body is the bytes collected in the stream.
      return WebResourceResponse("text/javascript", null, ByteArrayInputStream(skeletonElementsStream.toByteArray()))
    }
    return super.shouldInterceptRequest(view, request)
  }

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    var handled = false
    if (url.startsWith("route")) {
      RouteCompat.navigateToUriString(view.context, url)
      return true
    }

    // A malformed percent escape makes decode throw IllegalArgumentException, and the raw URL is
    // then used unchanged.
    val cmd = try {
      URLDecoder.decode(url, StandardCharsets.UTF_8.name())
    } catch (e: UnsupportedEncodingException) {
      url
    } catch (e: IllegalArgumentException) {
      url
    }

    // Bridge scheme: return data first; any other bridge message means the page has queued messages
    if (!handled && cmd.startsWith("yy://return/")) {
      bridge.handleResponse(cmd)
      handled = true
    }
    if (!handled && cmd.startsWith("yy://")) {
      bridge.fetchQueue()
      handled = true
    }

    // Unhandled http(s) links are left to the web view
    return handled || !url.startsWith("http")
  }

}
