/*
 * Records th2 as suppressed by th through reflective Throwable.addSuppressed, ignoring any
 * reflection or invocation failure.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class AddSuppressedUtil {
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}
