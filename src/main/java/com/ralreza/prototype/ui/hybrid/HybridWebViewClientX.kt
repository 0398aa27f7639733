package com.ralreza.prototype.ui.hybrid

import com.lambda.library.jsbridgex.bridge.BridgeWebViewX5Client
import com.tencent.smtt.sdk.WebView

/**
 * The bridge's page client for a hybrid fragment: with "useWebTitle" the bar shows the page's title.
 */
open class HybridWebViewClientX(val fragment: HybridFragmentX) : BridgeWebViewX5Client(fragment.bridgeWebView.bridgeView) {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.config.optBoolean("useWebTitle")) fragment.titleView.text = view.title
    }
}
