/*
 * Derives a color whose alpha is the source color's alpha scaled by a factor. The color and the
 * factor are both resolved each time the derived color is requested, and both form its key.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

public final class ColorAlphas {
    private static ColorSource withAlphaSource(final ColorSource color, final FloatSource alpha) {
        return new ColorSource(new Object[]{color, alpha}) {
            // Scales the color's alpha channel by the resolved factor, keeping the RGB bits.
            @ColorInt
            private final int applyAlpha(Context context) {
                int resolveColor = color.resolveColor(context);
                // The unsigned shift reads the alpha as 0 to 255. For 0x80FF0000 and factor 0.5,
                // 128 * 0.5 = 64, which gives 0x40FF0000.
                return ((((int) (alpha.resolveFloat(context) * (resolveColor >>> 24))) << 24) & -16777216) | (resolveColor & 0xFFFFFF);
            }

            @Override
            @ColorInt
            public final int resolveColor(Context context) {
                return applyAlpha(context);
            }

            @Override
            public final ColorStateList createColorStateList(Context context) {
                return ColorStateList.valueOf(applyAlpha(context));
            }
        };
    }

    public static ColorSource withAlpha(ColorSource color, float f) {
        // The float is wrapped as a FloatValue so that it joins the key and resolves like any
        // other factor.
        return withAlphaSource(color, FloatValue.of(f));
    }
}
