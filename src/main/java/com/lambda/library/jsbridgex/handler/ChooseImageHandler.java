package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.LWebViewHost;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an image-picking request and passes it on to the host, which is left to reply through the
 * callback.
 */
public class ChooseImageHandler extends BaseBridgeHandler {
    public final LWebViewHost host;

    public ChooseImageHandler(LWebViewHost host) {
        this.host = host;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) throws JSONException {
        // With no host, the request ends without a reply.
        if (null == host) return;

        JSONObject json = new JSONObject(data);
        // count defaults to 9 and is raised to at least 1, so 0 or -3 both become 1. size defaults
        // to 1024.
        int count = json.has("count") ? Math.max(json.getInt("count"), 1) : 9;
        int size = json.has("size") ? json.getInt("size") : 1024;
        host.onChooseImage(count, size, callback);
    }
}
