/*
 * Adds a toolbar button described by the request data and replies with a fixed success text. If
 * addButton throws a JSONException, BaseBridgeHandler replies with the exception instead.
 */
package com.lambda.library.jsbridgex.handler;

import android.view.View;

import com.lambda.library.jsbridgex.LToolbar;
import com.lambda.library.jsbridgex.LWebView;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import org.json.JSONException;

public class AddButtonHandler extends BaseBridgeHandler {
    public final LWebView webView;
    public final LToolbar toolbar;

    public AddButtonHandler(LWebView webView, LToolbar toolbar) {
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) throws JSONException {
        toolbar.addButton(data, clickListener);
        callback.onResult("{success: true}");
    }

    /**
     * Shared by every button added through this handler. It calls the JS handler named by the
     * clicked view's String tag, passing no data and no reply callback. Views whose tag is not a
     * String do nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof String) {
                webView.callHandler((String) tag, null, null);
            }
        }
    };
}
