package com.ralreza.jsbridge.handlers;

import android.content.Context;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler;
import com.ralreza.library.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHandler extends BaseBridgeHandler {

    private final Context context;

    public DeviceInfoHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleRequest(String message, CallBackFunction callback) throws JSONException {
        String info = AppUtils.getDeviceInfo(this.context);
        JSONObject obj = new JSONObject();
        obj.put("data", info);
        callback.onResult(obj.toString());
    }
}
