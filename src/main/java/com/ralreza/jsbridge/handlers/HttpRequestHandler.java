package com.ralreza.jsbridge.handlers;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.bridge.MessageHandler;

import h.I;
import h.L;
import h.P;
import h.U;
import h.V;
import h.X;
import h.j_2;
import h.k_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHandler implements MessageHandler, Handler.Callback {

    // Results are posted back to this handler's thread before the JS callback is invoked.
    private final Handler handler = new Handler(this);

    @Override
    public void onHandler(String message, JsCallback callback) {
        try {
            JSONObject object = new JSONObject(message);
            long timeout = object.optInt("timeoutInterval", 15);
            L client = new L.a_2()
                    .b(timeout, TimeUnit.SECONDS)
                    .e(timeout, TimeUnit.SECONDS)
                    .d(timeout, TimeUnit.SECONDS)
                    .a();
            P.a_2 reqBuilder = new P.a_2();
            reqBuilder.b(object.getString("url"));
            String method = object.optString("method", "GET");
            String body = object.optString("body");

            if ("POST".equals(method)) {
                reqBuilder.a("POST", !TextUtils.isEmpty(body) ? U.a(I.b("text/plain"), body) : null);
            }

            if (object.has("headers")) {
                JSONObject headers = object.getJSONObject("headers");
                Iterator<String> iterator = headers.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String val = headers.getString(key);
                    reqBuilder.a(key, val);
                }
            }
            P request = reqBuilder.a();
            client.a(request).a(new ResponseCallback(callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResultMessage resp = (ResultMessage) msg.obj;
        resp.deliver();
        return true;
    }

    private class ResponseCallback implements k_2 {

        private final JsCallback callback;

        public ResponseCallback(JsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void a(j_2 call, IOException e) {
            handler.obtainMessage(0, new ResultMessage(callback, e.getLocalizedMessage())).sendToTarget();
        }

        @Override
        public void a(j_2 call, V response) throws IOException {
            X body = response.g();
            String message = body != null ? body.t() : null;
            handler.obtainMessage(0, new ResultMessage(callback, message)).sendToTarget();
        }
    }

    private class ResultMessage {

        private final JsCallback callback;
        private final String message;

        public ResultMessage(JsCallback callback, String message) {

            this.callback = callback;
            this.message = message;
        }

        public void deliver() {
            callback.respond(message);
        }
    }
}
