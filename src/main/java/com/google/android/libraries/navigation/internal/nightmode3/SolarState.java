package com.google.android.libraries.navigation.internal.nightmode3;

/**
 * Plain int constants. 0 is not a state, which SolarCalculator uses to mean no cached result.
 */
public final class SolarState {
    public static final int DAYTIME = 1;
    public static final int NIGHTTIME = 2;
    /** A list of all the valid values for {@link SolarState}. */
    private static final int[] VALUES = allStates();
    private static int[] allStates() {
        return new int[] {DAYTIME, NIGHTTIME};
    }
}
