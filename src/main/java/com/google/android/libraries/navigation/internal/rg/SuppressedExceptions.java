/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, swallowing any Exception raised by the lookup or the call.
 */
package com.google.android.libraries.navigation.internal.rg;

public final class SuppressedExceptions {
    public static void addSuppressed(Throwable throwable, Throwable toAdd) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, toAdd);
        } catch (Exception e) {
            // Suppression is best effort; failures are ignored.
        }
    }
}
