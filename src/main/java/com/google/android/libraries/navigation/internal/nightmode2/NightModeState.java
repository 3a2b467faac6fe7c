package com.google.android.libraries.navigation.internal.nightmode2;

import com.google.android.libraries.navigation.internal.wt.Observable;

/**
 * Represents the read-only state of current night mode for the application.
 */
public interface NightModeState {
    /** Whether night mode is currently enabled. */
    boolean isNightMode();

    /** Observable of the current day or night mode. */
    Observable<DayNightMode> getThemeMode();
}
