package com.google.android.libraries.navigation.internal.compassmode;

import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;

/** Resolves the initial compass mode from preferences. */
public final class CompassModeResolver {

    /**
     * Resolves the initial compass mode from the provided preferences.
     *
     * <p>Prefers OVERVIEW, then NORTH_UP, otherwise defaults to HEADING_UP.
     */
    public static CompassMode resolveInitialMode(ClientFactory prefs) {
        // Missing keys read as false, so with neither key set the result is HEADING_UP.
        final boolean prefersOverview = prefs.getBoolean(PreferenceKeys.COMPASS_OVERVIEW, false);
        final boolean prefersNorthUp = prefs.getBoolean(PreferenceKeys.COMPASS_NORTH_UP, false);
        // Overview is checked first, so it wins when both preferences are true.
        if (prefersOverview) {
            return CompassMode.OVERVIEW;
        } else if (prefersNorthUp) {
            return CompassMode.NORTH_UP;
        } else {
            return CompassMode.HEADING_UP;
        }
    }
}
