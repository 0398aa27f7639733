package com.ralreza.jsbridge.handlers;

import android.content.Context;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler;
import com.ralreza.library.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataWriteHandler extends BaseBridgeHandler {

    private final Context context;

    public DataWriteHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleRequest(String message, CallBackFunction callback) throws JSONException {
        JSONObject obj = new JSONObject(message);
        AppUtils.writeData(this.context, null, obj.getString("data"));
    }
}
