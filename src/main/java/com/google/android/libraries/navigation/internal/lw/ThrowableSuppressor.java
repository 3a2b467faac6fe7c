/*
 * Reflectively calls Throwable.addSuppressed; any exception from the lookup or invoke is
 * swallowed, leaving target unchanged.
 */
package com.google.android.libraries.navigation.internal.lw;

import java.lang.reflect.Method;

public final class ThrowableSuppressor {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            Class<Throwable> cls = Throwable.class;
            Method method = cls.getDeclaredMethod("addSuppressed", cls);

            // Invoke the method
            method.invoke(target, suppressed);
        } catch (Exception ignored) {
            // Ignored intentionally
        }
    }
}
