package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.LWebViewHost;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the host to open "url". Any "config" object is passed along as JSON text. No reply is sent.
 */
public class NavigateToHandler extends BaseBridgeHandler {
    public final LWebViewHost host;

    public NavigateToHandler(LWebViewHost host) {
        this.host = host;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) throws JSONException {
        if (null == host) return;
        JSONObject json = new JSONObject(data);
        // "url" is required. Without it, the base class replies with the exception.
        String url = json.getString("url");
        JSONObject child = json.optJSONObject("config");
        // The config is null when "config" is absent or is not a JSON object.
        String config = child != null ? child.toString() : null;
        host.onNavigateTo(url, config);
    }
}
