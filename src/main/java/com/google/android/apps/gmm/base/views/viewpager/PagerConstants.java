/*
 * Holds two integer mode constants, 1 and 2, and a private array listing them in that order.
 */
package com.google.android.apps.gmm.base.views.viewpager;

final class PagerConstants {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    private static final int[] MODES = buildModes();

    private static int[] buildModes() {
        return new int[]{MODE_FIRST, MODE_SECOND};
    }
}
