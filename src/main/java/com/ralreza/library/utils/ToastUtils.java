package com.ralreza.library.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; a new one replaces the one showing. */
public final class ToastUtils {
    private static Toast toast;

    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
