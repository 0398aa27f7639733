package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.LWebViewHost;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the "urls" array into a list and asks the host to preview those images from
 * "currentIndex". No reply is sent.
 */
public class PreviewImageHandler extends BaseBridgeHandler {
    public final LWebViewHost host;

    public PreviewImageHandler(LWebViewHost host) {
        this.host = host;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) throws JSONException {
        if (null == host) return;
        JSONObject json = new JSONObject(data);
        // A request without "urls" does nothing.
        if (json.has("urls")) {
            JSONArray array = json.getJSONArray("urls");
            List<String> urls = new ArrayList<>();
            for (int i = 0, length = array.length(); i < length; i++) {
                urls.add(array.getString(i));
            }
            // currentIndex defaults to 0 when it is missing or not numeric.
            host.onPreviewImages(urls, json.optInt("currentIndex"));
        }
    }
}
