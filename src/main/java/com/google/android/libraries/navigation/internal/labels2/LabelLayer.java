/*
 * Int constants for the two label layers. isSecondary throws a NullPointerException for 0 via
 * throw null; any other value except SECONDARY counts as not secondary.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class LabelLayer {
    public static final int PRIMARY = 1;
    public static final int SECONDARY = 2;

    private static final int[] VALUES = buildValues();

    private static int[] buildValues() {
        return new int[]{PRIMARY, SECONDARY};
    }

    public static boolean isSecondary(int layer) {
        if (layer == 0) {
            throw null;
        }
        return layer == SECONDARY;
    }
}
