package com.ralreza.library.utils;

import android.graphics.Color;

/** Colours given as text. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** "#RRGGBB", "#AARRGGBB" (the '#' may be left out) or a colour name; 0 when it is none of these. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color.startsWith("#") || !color.matches("[0-9a-fA-F]+") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
