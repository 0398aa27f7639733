package com.lambda.library.jsbridgex.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies with the text of the clipboard's first primary item as {"data": ...}. The request data
 * is ignored.
 */
public class GetClipboardData extends BaseBridgeHandler {
    public final Context context;

    public GetClipboardData(Context context) {
        this.context = context;
    }

    @Override
    public void handleRequest(String data, CallBackFunction response) throws JSONException {
        String clipboardData = null;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (null != clipData && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                // coerceToText also produces text for items that hold a URI or an intent rather
                // than plain text.
                clipboardData = item.coerceToText(context).toString();
            }
        }
        JSONObject result = new JSONObject();
        // When there is no clipboard service, no clip, or an empty clip, the reply carries the
        // literal string "NULL".
        result.put("data", null == clipboardData ? "NULL" : clipboardData);
        response.onResult(result.toString());
    }
}
