/*
 * Color parsing helper that returns 0 for empty or unparseable input.
 */
package com.lambda.library.jsbridgex.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class Util {

    public static int parseColor(String str) {
        int color = 0;
        if (!TextUtils.isEmpty(str)) {
            // short "#rgb" form is widened before parsing
            if (str.length() == 4) {
                // For example "#f0a" becomes "#ff00aa"; any 4-character string is expanded this
                // way, with its first character replaced by '#'.
                str = "#" + str.charAt(1) + str.charAt(1) + str.charAt(2) + str.charAt(2)
                        + str.charAt(3) + str.charAt(3);
            }
            try {
                // Color.parseColor throws IllegalArgumentException on unknown formats; it is
                // swallowed, leaving 0, which is transparent black.
                color = Color.parseColor(str);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return color;
    }
}
