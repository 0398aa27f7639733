package com.ralreza.library.utils;

import android.content.Context;

import com.ralreza.lib.base.Utils;

/** The APK's channel: the one the build writes into its ZIP comment (as the app reads it). */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        String channel = Utils.INSTANCE.getChannel(context);
        return channel == null ? "" : channel;
    }

    /** The packaging writes no sub-channel: the default. */
    public static String getSubChannel(Context context, String def) {
        return def;
    }
}
