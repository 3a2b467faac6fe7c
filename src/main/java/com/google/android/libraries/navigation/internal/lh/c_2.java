/*
 * Attaches from as a suppressed exception of to by reflection, ignoring any failure, including
 * rejection when both are the same throwable.
 */
package com.google.android.libraries.navigation.internal.lh;

public final class c_2 {
    public static void a(final Throwable to, final Throwable from) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(to, from);
        }
        catch (final Exception ex) {}
    }
}
