/*
 * Attaches one throwable to another as suppressed, calling addSuppressed by reflection and
 * silently ignoring any failure.
 */
package com.google.android.libraries.navigation.internal.util;

public final class ThrowableUtil {
    public static void addSuppressedQuietly(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception unused) {
        }
    }
}
