/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and quietly does nothing if the lookup or the call fails.
 */
package com.google.android.libraries.navigation.internal.camerastorage;

public final class SuppressedExceptions {
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[] {Throwable.class}).invoke(thrown, new Object[] {suppressed});
        } catch (Exception ex) {
            // Ignore.
        }
    }
}
