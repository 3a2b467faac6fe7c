package com.google.android.libraries.navigation.internal.nightmode2;

/**
 * Day (light) or night (dark) mode.
 */
public enum DayNightMode {
    /** Light mode. */
    DAY(false),

    /** Dark mode. */
    NIGHT(true);

    /** Whether this DayNightMode is dark. */
    public final boolean dark;

    private DayNightMode(boolean dark) {
        this.dark = dark;
    }
}
