/*
 * Static helper around Throwable.addSuppressed. A null original or cause, or original being cause,
 * raises an exception inside the try, which the catch then absorbs.
 */
package com.google.android.libraries.navigation.internal.labels2;

public final class ThrowableSuppressor1 {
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
