/*
 * Attaches a suppressed exception by reflection and does nothing when the lookup or the invocation
 * fails.
 */
package com.google.android.libraries.navigation.internal.routetiles;

public final class ThrowableHelper {
    public static void addSuppressed(Throwable original, Throwable suppressed) {
        try {
            Throwable.class
                    .getDeclaredMethod("addSuppressed", Throwable.class)
                    .invoke(original, suppressed);
        } catch (Exception ignored) {
        }
    }
}
