/*
 * Shows the request's "text" as a toast, centred on screen unless "bottom" is true, and sends no
 * reply.
 */
package com.lambda.library.jsbridgex.handler;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示hud
 */

public class ShowTextHUDHandler extends BaseBridgeHandler {
    public final Context context;

    public ShowTextHUDHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) throws JSONException {
        if (context == null) {
            return;
        }
        JSONObject object = new JSONObject(data);
        String text = object.getString("text");
        // A missing "delay" yields NaN, which casts to 0; only the 1500 threshold matters, e.g.
        // 2000 picks LENGTH_LONG and 800 picks LENGTH_SHORT.
        int delay = (int) object.optDouble("delay");
        boolean bottom = object.optBoolean("bottom");
        int duration = delay >= 1500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        // When "bottom" is true the toast keeps its default position.
        if (!bottom) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
