package com.lambda.library.jsbridgex.handler;

import android.text.TextUtils;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;
import com.lambda.library.jsbridgex.utils.Cache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up a cached string by key and replies with it wrapped as {"obj": ...}.
 */
public class GetCacheHandler extends BaseBridgeHandler {
    public final Cache cache;

    public GetCacheHandler(Cache cache) {
        this.cache = cache;
    }

    @Override
    public void handleRequest(String data, CallBackFunction response) throws JSONException {
        JSONObject node = new JSONObject(data);
        // "key" is required. Without it, getString throws and the base class replies with the
        // exception.
        String key = node.getString("key");

        // type defaults to "memory" and isGlobal defaults to false.
        String type = node.has("type") ? node.getString("type") : "memory";
        boolean isGlobal = node.has("isGlobal") && node.getBoolean("isGlobal");

        JSONObject result = new JSONObject();
        String cached = cache.get(key, type, isGlobal);
        // A value is included only if it parses as a JSON object. An empty value or one such as
        // "abc" yields the reply "{}".
        if (!TextUtils.isEmpty(cached)) {
            try {
                result.put("obj", new JSONObject(cached));
            } catch (JSONException ignore) {
            }
        }
        response.onResult(result.toString());
    }
}
