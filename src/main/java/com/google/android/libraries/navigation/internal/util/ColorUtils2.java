/*
 * Parses color strings with Color.parseColor, giving a default or false when the ax.d check holds
 * or parsing throws, and tests a color int for white.
 */
package com.google.android.libraries.navigation.internal.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.aae.ax;

public final class ColorUtils2 {
    @ColorInt
    public static int colorOrDefault(String str, int i) {
        if (ax.d(str)) {
            return i;
        }
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException unused) {
            return i;
        }
    }

    /**
     * Alpha plays no part: fully transparent white, 0x00FFFFFF, still counts as white, so this
     * returns false for it.
     */
    public static boolean isNotWhite(@ColorInt int i) {
        return !isWhite(i, -1);
    }

    public static boolean isValidColor(String str) {
        if (ax.d(str)) {
            return false;
        }
        try {
            Color.parseColor(str);
            return true;
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    // Compares only the RGB part against white; the second argument is not used.
    private static boolean isWhite(@ColorInt int i, @ColorInt int i2) {
        return (i & 16777215) == 16777215;
    }
}
