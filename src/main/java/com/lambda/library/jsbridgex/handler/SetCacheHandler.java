/*
 * Stores a JSON object from the page in the shared Cache under "key", using the memory store and a
 * non-global key when "type" or "isGlobal" is absent; no reply is sent.
 */
package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;
import com.lambda.library.jsbridgex.utils.Cache;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCacheHandler extends BaseBridgeHandler {

    public final Cache cache;

    public SetCacheHandler(Cache cache) {
        this.cache = cache;
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) throws JSONException {
        JSONObject object = new JSONObject(data);
        String key = object.getString("key");
        JSONObject jsonObject = object.getJSONObject("obj");
        String type = object.has("type") ? object.getString("type") : "memory";
        boolean isGlobal = object.has("isGlobal") && object.getBoolean("isGlobal");
        // "obj" must be a JSON object and is stored as its string form; any type other than
        // "memory" goes to SharedPreferences.
        cache.put(key, jsonObject.toString(), type, isGlobal);
    }
}
