/*
 * Runs an HTTP request described by a JSON message from the JS bridge and returns the raw response
 * text to the JS callback. handle builds a new OkHttpClient and Request from the message fields
 * and enqueues the call. OkHttp then calls ResponseCallback on one of its own threads, which wraps
 * the result in a ResultMessage and posts it to the Handler. handleMessage, on the Handler's
 * thread, then calls the JS callback. JSON errors in the message are reported straight away, on
 * the calling thread.
 */
package com.ralreza.jsbridge.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lambda.library.jsbridgex.bridge.BridgeHandler;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHandler implements BridgeHandler, Handler.Callback {

    // Results are posted back to this handler's thread before the JS callback is invoked.
    private final Handler handler = new Handler(this);

    @Override
    public void handle(String message, CallBackFunction callback) {
        try {
            JSONObject object = new JSONObject(message);
            // optInt falls back to 15 seconds when the key is absent or can't be read as a number;
            // the same value sets the connect, read and write timeouts.
            long timeout = object.optInt("timeoutInterval", 15);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(object.getString("url"));
            // The match is case sensitive: any value other than exactly "POST" keeps the builder's
            // default GET.
            String method = object.optString("method", "GET");
            // optString gives "" when "body" is absent, so TextUtils.isEmpty covers both missing
            // and empty.
            String body = object.optString("body");

            if ("POST".equals(method)) {
                // OkHttp needs a body for POST, so an empty one still sends a zero-length body;
                // non-empty bodies go out as text/plain.
                reqBuilder.method("POST", !TextUtils.isEmpty(body) ? RequestBody.create(MediaType.parse("text/plain"), body) : RequestBody.create(null, new byte[0]));
            }

            if (object.has("headers")) {
                JSONObject headers = object.getJSONObject("headers");
                // getString turns non-string values into strings, and addHeader keeps repeated
                // names instead of replacing them.
                Iterator<String> iterator = headers.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String val = headers.getString(key);
                    reqBuilder.addHeader(key, val);
                }
            }
            Request request = reqBuilder.build();
            // enqueue returns at once; the outcome comes back later through ResponseCallback.
            client.newCall(request).enqueue(new ResponseCallback(callback));
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors, including a missing "url", reach JS as the exception text in place of
            // a body.
            callback.onResult(e.getLocalizedMessage());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message sent to this handler carries a ResultMessage; the what code 0 is not
        // checked.
        ResultMessage resp = (ResultMessage) msg.obj;
        resp.deliver();
        return true;
    }

    /**
     * Runs on an OkHttp worker thread, so it only posts results and never calls into JS itself.
     */
    private class ResponseCallback implements Callback {

        private final CallBackFunction callback;

        public ResponseCallback(CallBackFunction callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure is sent on as the exception's message text through the same path
            // as a body.
            handler.obtainMessage(0, new ResultMessage(callback, e.getLocalizedMessage())).sendToTarget();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            ResponseBody body = response.body();
            // string() reads the whole body into memory; the status code is ignored, so error
            // pages are delivered like normal bodies.
            String message = body != null ? body.string() : null;
            handler.obtainMessage(0, new ResultMessage(callback, message)).sendToTarget();
        }
    }

    /**
     * Pairs a JS callback with its result string so both can cross threads inside one Message.
     */
    private class ResultMessage {

        private final CallBackFunction callback;
        private final String message;

        public ResultMessage(CallBackFunction callback, String message) {

            this.callback = callback;
            this.message = message;
        }

        public void deliver() {
            callback.onResult(message);
        }
    }
}
