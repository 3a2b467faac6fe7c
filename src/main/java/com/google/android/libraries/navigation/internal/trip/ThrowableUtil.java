package com.google.android.libraries.navigation.internal.trip;

public final class ThrowableUtil {
    /**
     * Calls addSuppressed by reflection, so a method that is missing or fails does not throw from
     * this call.
     */
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
            // If the call fails, the second throwable is dropped.
        }
    }
}
