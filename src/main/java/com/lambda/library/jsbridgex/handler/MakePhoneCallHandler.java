package com.lambda.library.jsbridgex.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the phone dialer with the number from the request. No reply is sent.
 */
public class MakePhoneCallHandler extends BaseBridgeHandler {
    public final Context context;

    public MakePhoneCallHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) throws JSONException {
        if (null == context) return;
        JSONObject json = new JSONObject(data);
        if (json.has("phoneNumber")) {
            String number = json.getString("phoneNumber");
            // ACTION_DIAL only fills in the dialer and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            // NEW_TASK is needed because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A request without "phoneNumber" does nothing.
            context.startActivity(intent);
        }
    }
}
