/*
 * Reads optional dirty and active flags from a marker; a marker lacking the interface, or null,
 * counts as false.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class MarkerUtil {
    public static boolean isDirty(Marker marker) {
        return (marker instanceof Dirtyable) && ((Dirtyable) marker).isDirty();
    }

    public static boolean isActive(Marker marker) {
        return (marker instanceof Activatable) && ((Activatable) marker).isActive();
    }
}
