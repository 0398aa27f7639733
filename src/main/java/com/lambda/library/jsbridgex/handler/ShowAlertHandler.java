/*
 * Shows a two-button dialog built from the request's "title" and "message" and returns the pressed
 * button to the page through the callback. The context is held weakly, so a request that arrives
 * after it is gone is dropped with no reply. Button labels fall back to built-in defaults when
 * "confirmTitle" or "cancelTitle" is absent, and a missing title or message throws JSONException
 * before any dialog is built.
 */
package com.lambda.library.jsbridgex.handler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowAlertHandler extends BaseBridgeHandler {
    public WeakReference<Context> contextRef;

    public ShowAlertHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) throws JSONException {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        JSONObject object = new JSONObject(data);
        // One listener serves both buttons; the which argument tells them apart.
        DialogInterface.OnClickListener listener = new OnDialogClickListener(function);
        // setCancelable(false) stops the back key from closing the dialog, so it closes only
        // through a button, each of which triggers a reply.
        new AlertDialog.Builder(context)
                .setTitle(object.getString("title"))
                .setMessage(object.getString("message"))
                .setPositiveButton(object.optString("confirmTitle", "确定"), listener)
                .setNegativeButton(object.optString("cancelTitle", "取消"), listener)
                .setCancelable(false)
                .show();
    }

    private static class OnDialogClickListener implements DialogInterface.OnClickListener {
        public final CallBackFunction callback;

        public OnDialogClickListener(CallBackFunction callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // With no callback a click just closes the dialog.
            if (callback == null) {
                return;
            }
            JSONObject result = new JSONObject();
            try {
                // which is a DialogInterface constant, so the page gets {"buttonIndex":-1} for the
                // positive button and -2 for the negative one.
                result.put("buttonIndex", which);
            } catch (JSONException e) {
                try {
                    result.put("exception", e.getLocalizedMessage());
                } catch (JSONException ignored) {
                }
            }
            callback.onResult(result.toString());
        }
    }
}
