/*
 * Attaches one throwable as suppressed to another without calling addSuppressed directly at
 * compile time.
 */
package com.google.android.libraries.navigation.internal.flags3;

public final class SuppressedExceptions {
    // Calls Throwable.addSuppressed reflectively and ignores any failure.
    public static void addSuppressedSafely(Throwable thrown, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(thrown, suppressed);
        } catch (Exception unused) {
        }
    }
}
