/*
 * Fixed text styling for callout labels, with each constant holding a color int, a weight and a
 * text size, read through the static getters. The main constants use size 16 and the subtext
 * constants use 14. Only the two selected main constants have weight 1.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Color;

/**
 * Text color, weight and text size pairs for callout labels.
 */
enum CalloutStyle {
    SELECTED_DAY(Color.WHITE, 1, 16),

    SELECTED_NIGHT(Color.WHITE, 1, 16),

    ALTERNATE_DAY(0xFF3C4043, 0, 16),

    ALTERNATE_NIGHT(0xFFE8EAED, 0, 16),

    SELECTED_SUBTEXT_DAY(Color.WHITE, 0, 14),

    SELECTED_SUBTEXT_NIGHT(Color.WHITE, 0, 14),

    ALTERNATE_DAY_SUBTEXT(0xFF3C4043, 0, 14),

    ALTERNATE_NIGHT_SUBTEXT(0xFFE8EAED, 0, 14);

    private final int color;
    private final int weight;
    private final int textSize;

    CalloutStyle(int color, int weight, int textSize) {
        this.color = color;
        this.weight = weight;
        this.textSize = textSize;
    }

    /**
     * The getters are static and take the constant as an argument, so passing null throws
     * NullPointerException.
     */
    public static int getColor(CalloutStyle calloutStyle) {
        return calloutStyle.color;
    }

    public static int getWeight(CalloutStyle calloutStyle) {
        return calloutStyle.weight;
    }

    public static int getTextSize(CalloutStyle calloutStyle) {
        return calloutStyle.textSize;
    }
}
