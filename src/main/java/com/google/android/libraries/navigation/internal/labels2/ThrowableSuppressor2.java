/*
 * Static wrapper over Throwable.addSuppressed. Null arguments or self-suppression make the
 * reflective call throw, and that exception is swallowed without changing original.
 */
package com.google.android.libraries.navigation.internal.labels2;

public final class ThrowableSuppressor2 {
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
