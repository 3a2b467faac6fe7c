package com.google.android.libraries.navigation.internal.style;

/**
 * Holds a style key and its optional values.
 */
public final class StyleValue {
    // The style key.
    public int key = 0;
    // Any style values.
    public float[] values = null;

    public int version;

    /**
     * Sets the style key to use without values.
     */
    public final void setKey(int newStyle) {
        // Clears the values so that no stale array from an earlier key stays attached.
        key = newStyle;
        values = null;
    }

    /**
     * Sets the style key together with its values.
     */
    public final void setKeyValues(int newStyle, float[] newValues) {
        key = newStyle;
        // The array is stored as given, so any later change by the caller shows through here.
        values = newValues;
    }
}
