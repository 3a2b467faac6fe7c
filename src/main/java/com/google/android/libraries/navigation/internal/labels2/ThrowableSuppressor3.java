/*
 * Static helper that records cause on original through a reflective addSuppressed call. Passing
 * null, or the same object twice, ends in a caught exception.
 */
package com.google.android.libraries.navigation.internal.labels2;

public final class ThrowableSuppressor3 {
    // Invokes Throwable.addSuppressed reflectively and ignores any failure.
    public static void addSuppressed(Throwable original, Throwable cause) {
        try {
            Throwable.class
                    .getDeclaredMethod("addSuppressed", Throwable.class)
                    .invoke(original, cause);
        } catch (Exception expected) {
        }
    }
}
