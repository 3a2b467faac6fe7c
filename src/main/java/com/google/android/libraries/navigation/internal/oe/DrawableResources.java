/*
 * Exposes one drawable resource identifier as a non-final static int, so it can be reassigned at
 * runtime.
 */
package com.google.android.libraries.navigation.internal.oe;

public final class DrawableResources {
    public static int icon = 2130837504;
}
