package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.HybridConfig;
import com.lambda.library.jsbridgex.bridge.BridgeWebViewX5;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies with the web view's current URL and the config's JSON, as {"info": {"url": ...,
 * "config": ...}}.
 */
public class GetViewInfo extends BaseBridgeHandler {
    public final BridgeWebViewX5 webView;
    public final HybridConfig config;

    public GetViewInfo(BridgeWebViewX5 webView, HybridConfig config) {
        this.webView = webView;
        this.config = config;
    }

    @Override
    public void handleRequest(String data, CallBackFunction response) throws JSONException {
        // With no web view, the request ends without a reply.
        if (null == webView) return;
        JSONObject json = new JSONObject();
        JSONObject child = new JSONObject();

        // org.json drops the key when the value is null, so a view with no URL yields an info
        // object without "url".
        child.put("url", webView.getUrl());
        child.put("config", config.toJson());
        json.put("info", child);
        response.onResult(json.toString());
    }
}
