/*
 * Static wrapper that reflectively calls Throwable.addSuppressed. If original is null, cause is
 * null or both are the same, the thrown exception is caught and dropped.
 */
package com.google.android.libraries.navigation.internal.labels2;

public final class ThrowableSuppressor4 {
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
