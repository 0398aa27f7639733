package com.ralreza.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/** The prototype's app helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A random id made on the first call and kept in the app's preferences. */
    public static synchronized String getUuid() {
        SharedPreferences sp = Utils.getApp().getSharedPreferences("prototype_app", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** MD5 (hex) of the text. */
    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }

    /** The active network's type name ("WIFI", "MOBILE", ...), null when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    /** The APK's channel info (its ZIP comment), null when absent. */
    public static String getPackageExtraInfo(Activity activity) {
        return com.ralreza.lib.base.Utils.INSTANCE.getChannel(activity);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The device a registration comes from: brand, model, Android version, screen size. */
    public static String getClientInfo(Activity activity) {
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return android.os.Build.BRAND + " " + android.os.Build.MODEL + "; Android " + android.os.Build.VERSION.RELEASE
                + "; " + dm.widthPixels + "x" + dm.heightPixels;
    }

    /** Puts a text the app was handed (a code to share, an invite text) on the clipboard. */
    public static void handleText(Activity activity, String text) {
        android.content.ClipboardManager cm = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }
}
