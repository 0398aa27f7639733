/*
 * Puts the request's "data" string on the system clipboard as plain text with no label, and sends
 * no reply.
 */
package com.lambda.library.jsbridgex.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class SetClipboardData extends BaseBridgeHandler {

    public final Context context;

    public SetClipboardData(Context context) {
        this.context = context;
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) throws JSONException {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the request is dropped before the data is parsed, so a
        // malformed payload raises no JSONException.
        if (cm != null) {
            JSONObject object = new JSONObject(data);
            ClipData cpd = ClipData.newPlainText(null, object.getString("data"));
            cm.setPrimaryClip(cpd);
        }
    }
}
