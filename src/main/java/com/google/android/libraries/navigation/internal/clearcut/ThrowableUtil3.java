/*
 * Attaches a suppressed throwable by reflection, ignoring any failure, including a missing
 * addSuppressed method or an invocation error.
 */
package com.google.android.libraries.navigation.internal.clearcut;

public final class ThrowableUtil3 {
    public static void addSuppressedQuietly(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception unused) {
        }
    }
}
