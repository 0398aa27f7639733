/*
 * Runs an HTTP request described by JSON and replies with the response body. The JSON gives the
 * url, method, body, headers and timeoutInterval. The call is enqueued on OkHttp, and
 * RequestCallback receives the result on a background thread. That result is wrapped in a
 * ResponseWrapper and posted to uiHandler. handleMessage then invokes the bridge callback on
 * uiHandler's thread. The status code is not checked, so an error response's body is delivered the
 * same way as a successful one.
 */
package com.lambda.library.jsbridgex.handler;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lambda.library.jsbridgex.bridge.BridgeHandler;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHandler implements BridgeHandler, Handler.Callback {
    /**
     * Bound to the Looper of the thread that constructs this handler, which is where replies are
     * delivered. Constructing it on a thread without a Looper throws.
     */
    public final Handler uiHandler = new Handler(this);
    private class RequestCallback implements Callback {
        public final CallBackFunction callback;
        public RequestCallback(CallBackFunction callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // On a network failure, the reply is only the exception's localized message, which may
            // be null.
            uiHandler.obtainMessage(0, new ResponseWrapper(callback, e.getLocalizedMessage())).sendToTarget();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            ResponseBody body = response.body();
            // The whole body is read on OkHttp's background thread, before the hop back to
            // uiHandler. A response with no body replies with null.
            String rlt = body != null ? body.string() : null;
            uiHandler.obtainMessage(0, new ResponseWrapper(callback, rlt)).sendToTarget();
        }
    }

    private class ResponseWrapper {
        public final CallBackFunction callback;
        public final String body;

        public ResponseWrapper(CallBackFunction callback, String body) {
            this.callback = callback;
            this.body = body;
        }

        /**
         * Runs on uiHandler's thread through handleMessage.
         */
        public void deliver() {
            callback.onResult(body);
        }
    }

    @Override
    public void handle(String data, CallBackFunction callback) {
        try {
            JSONObject json = new JSONObject(data);
            // The timeout defaults to 15 seconds and applies separately to connect, read and
            // write. A new client is built for each request.
            int seconds = json.optInt("timeoutInterval", 15);

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(seconds, TimeUnit.SECONDS)
                    .readTimeout(seconds, TimeUnit.SECONDS)
                    .writeTimeout(seconds, TimeUnit.SECONDS)
                    .build();

            //set URL
            Request.Builder builder = new Request.Builder().url(json.getString("url"));

            // Only the exact string "POST" attaches a body. Any other value, including "post",
            // leaves the builder's default GET.
            String method = json.optString("method", "GET");
            String body = json.optString("body");
            if ("POST".equals(method)) {
                // OkHttp requires a body for POST, so a missing or empty "body" sends zero bytes.
                RequestBody formBody = RequestBody.create(null, new byte[0]);
                if (!TextUtils.isEmpty(body)) {
                    MediaType contentType = MediaType.parse("text/plain");
                    Charset charset = StandardCharsets.UTF_8;
                    // fall back to UTF-8 when the content type declares no charset
                    if (contentType != null) {
                        // "text/plain" declares no charset, so UTF-8 is used and the type becomes
                        // "text/plain; charset=utf-8".
                        charset = contentType.charset();
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                            contentType = MediaType.parse(contentType + "; charset=utf-8");
                        }
                    }
                    formBody = RequestBody.create(contentType, body.getBytes(charset));
                }
                builder.method("POST", formBody);
            }

            //prepare headers
            if (json.has("headers")) {
                JSONObject headers = json.getJSONObject("headers");
                // Each key becomes a header. getString also turns numbers and booleans into text.
                for (Iterator<String> i = headers.keys(); i.hasNext();) {
                    String key = i.next();
                    String value = headers.getString(key);
                    builder.addHeader(key, value);
                }
            }

            // Returns at once. The reply arrives later through RequestCallback and uiHandler.
            client.newCall(builder.build()).enqueue(new RequestCallback(callback));
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
            callback.onResult(e.getLocalizedMessage());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message posted to uiHandler carries a ResponseWrapper. Returning true marks the
        // message as handled.
        ResponseWrapper wrapper = (ResponseWrapper) msg.obj;
        wrapper.deliver();
        return true;
    }
}
