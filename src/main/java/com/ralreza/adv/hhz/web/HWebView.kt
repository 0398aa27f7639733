/*
 * Web view with a JS bridge that supplies HWebClient, a back-press hook and a page-finished
 * callback. It turns on remote content debugging and bridge debug mode in debug builds only.
 * Handlers are registered once, during construction.
 */
package com.ralreza.adv.hhz.web

import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.AppUtils
import com.ralreza.adv.hhz.R
import com.lambda.library.jsbridgex.LWebView
import com.tencent.smtt.sdk.WebView

class HWebView(context: Context, attrs: AttributeSet?) : LWebView(context, attrs) {

  private var backPressedListener: (() -> Unit)? = null

  /** Told when a page has finished loading. */
  var onPageFinished: (() -> Unit)? = null

  init {
    if (AppUtils.isAppDebug()) {
      WebView.setWebContentsDebuggingEnabled(true)
      setDebugMode(true)
    }
    registerHandlers()
  }

  /**
   * The clients are removed before loading about:blank, so that load reaches neither HWebClient
   * nor the chrome client.
   */
  fun release() {
    bridgeView.setWebViewClient(null)
    bridgeView.setWebChromeClient(null)

    bridgeView.loadUrl("about:blank")
    backPressedListener = null
  }

  /**
   * Does nothing until setOnBackPressedListener has been called, or after release.
   */
  override fun exitPage() {
    backPressedListener?.invoke()
  }

  /**
   * Each call creates a new HWebClient bound to this view.
   */
  public override fun getWebViewClient(): HWebClient {
    return HWebClient(this)
  }

  fun setOnBackPressedListener(listener: () -> Unit) {
    this.backPressedListener = listener
  }

  fun setTitle(title: String?) {
    navBar.setTitle(title)
  }

  override fun getNavLeftRes(): Int {
    return R.drawable.ic_back
  }

}
