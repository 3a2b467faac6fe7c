/*
 * Attaches th2 to th as a suppressed exception through reflection, doing nothing when the method
 * is missing or the call fails.
 */
package com.google.android.libraries.navigation.internal.util;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}
