/*
 * Wraps request handling so that any exception thrown by handleRequest becomes a reply of the form
 * {"exception": "<stack trace>"}. Without an exception, the subclass must send its own reply, if
 * it sends one at all.
 */
package com.lambda.library.jsbridgex.handler;

import com.lambda.library.jsbridgex.bridge.BridgeHandler;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBridgeHandler implements BridgeHandler {
    @Override
    public void handle(String data, CallBackFunction callback) {
        try {
            handleRequest(data, callback);
        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));

            JSONObject ret = new JSONObject();
            try {
                ret.put("exception", stringWriter.toString());
            } catch (JSONException ignore) {
            }
            // The reply is sent even if the stack trace could not be stored, and in that case it
            // is "{}".
            callback.onResult(ret.toString());
        }
    }

    /**
     * Implementations receive the raw request data. A JSONException from malformed data is
     * reported to the page by handle().
     */
    public abstract void handleRequest(String data, CallBackFunction callback) throws JSONException;
}
