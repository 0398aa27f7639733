package com.lambda.library.jsbridgex.bridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class BridgeWebViewX5Client extends WebViewClient {
    public BridgeWebViewX5 webView;

    public BridgeWebViewX5Client(BridgeWebViewX5 bridgeWebView) {
        this.webView = bridgeWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            url = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException ignore) {
        }

        //拦截 yy:// 协议的桥接消息
        boolean process = true;
        if (url.startsWith("yy://return/")) {
            webView.handleResponse(url);
        } else if (url.startsWith("yy://")) {
            webView.fetchQueue();
        } else process = false;
        // Returning true stops the WebView from loading bridge URLs. Every other URL loads
        // normally.
        return process;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Sends the buffered messages in order and then sets the list to null. Only the first
        // finished page flushes, and later messages are dispatched directly.
        if (webView.getStartupMessage() != null) {
            for (Message m : webView.getStartupMessage()) {
                webView.dispatchMessage(m);
            }
            webView.setStartupMessage(null);
        }
    }
}
