/*
 * Answers a JS request with the device info string from AppUtils, wrapped as {"data": info} and
 * sent through the callback; the incoming message is not read.
 */
package com.ralreza.jsbridge.handlers;

import android.content.Context;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.library.utils.AppUtils;

import org.json.JSONObject;

public class DeviceInfoHandler extends BaseHandler {

    private final Context context;

    public DeviceInfoHandler(Context context) {
        this.context = context;
    }

    @Override
    protected void handler(String message, JsCallback callback) throws Exception {
        String info = AppUtils.getDeviceInfo(this.context);
        JSONObject obj = new JSONObject();
        // If info is null, org.json's put removes the key, so the reply would be {}.
        obj.put("data", info);
        callback.respond(obj.toString());
    }
}
