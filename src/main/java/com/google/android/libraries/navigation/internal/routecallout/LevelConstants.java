/*
 * Defines three consecutive integer levels, one to three, and keeps them in an ascending array.
 */
package com.google.android.libraries.navigation.internal.routecallout;

final class LevelConstants {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    private static final int[] VALUES;

    static {
        VALUES = values();
    }

    private static int[] values() {
        return new int[]{FIRST, SECOND, THIRD};
    }
}
