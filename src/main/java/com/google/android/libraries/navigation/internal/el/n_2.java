package com.google.android.libraries.navigation.internal.el;

public final class n_2 {
    // Adds t as a suppressed exception of target where the runtime supports it.
    public static void a(final Throwable target, final Throwable t) {
        try {
            // Uses reflection so it still runs where addSuppressed is unavailable. Failures are
            // ignored.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, t);
        }
        catch (Exception ex) {}
    }
}
