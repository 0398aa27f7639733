package com.ralreza.library.utils;

import android.util.Log;

public class Logger {

    /** Logs msg under tag; with args, msg is a format string. */
    public static void log(String tag, String msg, Object... args) {
        Log.d(tag, args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
