/*
 * Turns a Throwable into a toast message for the user, choosing the text by exception type. Server
 * errors show their own message, a ResultException shows a fixed text only for the auth-failed
 * code, and known I/O and argument failures show string resources. Anything else shows the
 * exception's simple class name.
 */
package com.ralreza.prototype.exception;

import android.content.Context;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.utils.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ExceptionMessages {

    public static void showError(Context context, Throwable e) {
        // With a null context or a null error, no toast is shown and no exception is thrown.
        if (context == null || e == null) {
            return;
        }
        if (e instanceof ServerException) {
            ToastUtils.show(context, e.getLocalizedMessage());
        } else if (e instanceof ResultException) {
            final ResultException t = (ResultException) e;
            // Only CODE_AUTH_FAILED gives a message. CODE_OTHER, or the code 0 set by the message
            // and cause constructors, shows nothing.
            if (t.getCode() == ResultException.CODE_AUTH_FAILED) {
                ToastUtils.show(context, "授权失败");
            }
        } else if (e instanceof InsufficientStorageException) {
            ToastUtils.show(context, context.getString(R.string.exception_insufficient_storage));
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.show(context, context.getString(R.string.exception_timeout));
        } else if (e instanceof UnknownHostException) {
            ToastUtils.show(context, context.getString(R.string.exception_unknown_host));
        } else if (e instanceof IOException) {
            ToastUtils.show(context, context.getString(R.string.exception_net));
        } else if (e instanceof IllegalArgumentException) {
            ToastUtils.show(context, context.getString(R.string.exception_argument));
        } else {
            // For example, an unhandled NullPointerException shows the text
            // "NullPointerException".
            ToastUtils.show(context, e.getClass().getSimpleName());
        }
    }

}
