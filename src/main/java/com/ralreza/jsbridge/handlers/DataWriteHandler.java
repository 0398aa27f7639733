/*
 * Parses the JS message as JSON and passes its "data" string to AppUtils.writeData with a null
 * second argument; the callback is never answered.
 */
package com.ralreza.jsbridge.handlers;

import android.content.Context;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.library.utils.AppUtils;

import org.json.JSONObject;

public class DataWriteHandler extends BaseHandler {

    private final Context context;

    public DataWriteHandler(Context context) {
        this.context = context;
    }

    @Override
    protected void handler(String message, JsCallback callback) throws Exception {
        JSONObject obj = new JSONObject(message);
        // A missing "data" key makes getString throw JSONException, which leaves through the
        // throws clause.
        AppUtils.writeData(this.context, null, obj.getString("data"));
    }
}
