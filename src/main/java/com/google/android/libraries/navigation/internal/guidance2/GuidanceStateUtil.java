package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Utilities to get information about the state of guidance.
 */
public final class GuidanceStateUtil {
    /**
     * Returns true if the given session is not in the {@link GuidanceSession.State2#OFF OFF} state.
     */
    public static boolean isGuiding(GuidanceSession navSession) {
        // GUIDING and CRUISING both count as guiding; only OFF returns false.
        return navSession.getState() != GuidanceSession.State2.OFF;
    }
}
