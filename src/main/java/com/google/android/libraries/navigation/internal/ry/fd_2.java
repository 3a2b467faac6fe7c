/*
 * Adds a suppressed throwable to a primary one through reflective lookup of addSuppressed,
 * ignoring any exception that lookup or invocation throws.
 */
package com.google.android.libraries.navigation.internal.ry;

public final class fd_2 {
    // Calls addSuppressed reflectively; any failure is ignored.
    public static void a(final Throwable primary, final Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, new Object[]{suppressed});
        } catch (final Exception ignored) {
        }
    }
}
