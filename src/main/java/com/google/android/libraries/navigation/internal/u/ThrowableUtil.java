package com.google.android.libraries.navigation.internal.u;

import java.lang.reflect.Method;

/**
 * Adds a suppressed exception through reflection, ignoring any failure.
 */
public final class ThrowableUtil {

    /**
     * Reflection keeps this usable where the method may be missing; any lookup or invoke failure
     * is swallowed.
     */
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        try {
            Method addSuppressed =
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(thrown, suppressed);
        } catch (Exception e) {
            // Suppression is best-effort.
        }
    }
}
