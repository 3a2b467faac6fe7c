/*
 * Attaches a secondary throwable as suppressed on a primary one; the trace-closing failure paths
 * in NetworkStatsLogger use it.
 */
package com.google.android.libraries.navigation.internal.network2;

public final class ThrowableUtil {
    // Calls Throwable.addSuppressed reflectively and ignores any failure.
    public static void addSuppressed(Throwable primary, Throwable secondary) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, secondary);
        } catch (Exception e) {
        }
    }
}
