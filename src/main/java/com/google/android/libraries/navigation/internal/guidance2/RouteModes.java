/*
 * Defines route mode codes 1, 2 and 3 and keeps them, in order, in a private array.
 */
package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Route mode constants.
 */
public final class RouteModes {
    /**
     * Still holds {1, 2, 3} despite preceding the constants, since the compiler inlines their
     * constant values.
     */
    private static final int[] VALUES = createValues();

    public static final int FIRST = 1;

    public static final int SECOND = 2;

    public static final int THIRD = 3;

    private static int[] createValues() {
        return new int[]{FIRST, SECOND, THIRD};
    }
}
