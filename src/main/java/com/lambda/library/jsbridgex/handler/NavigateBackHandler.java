package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.LWebViewHost;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the host to go back a number of steps taken from "delta". No reply is sent.
 */
public class NavigateBackHandler extends BaseBridgeHandler {
    public final LWebViewHost host;

    public NavigateBackHandler(LWebViewHost host) {
        this.host = host;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) throws JSONException {
        if (null == host) return;
        JSONObject json = new JSONObject(data);
        // optInt returns 1 both when "delta" is missing and when it is not numeric.
        int delta = json.optInt("delta", 1);
        host.onNavigateBack(delta);
    }
}
