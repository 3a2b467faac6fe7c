/*
 * Records th2 as suppressed by th through reflective Throwable.addSuppressed, silently ignoring
 * any failure of the reflective call.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class AddSuppressedHelper {
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}
