/*
 * Records th2 as suppressed by th through a reflective addSuppressed call, silently ignoring any
 * lookup or invocation failure.
 */
package com.google.android.libraries.navigation.internal.profiling;

public final class SuppressedErrors {
    public static void suppress(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}
