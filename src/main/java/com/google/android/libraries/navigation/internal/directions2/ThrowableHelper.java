package com.google.android.libraries.navigation.internal.directions2;

import java.lang.reflect.Method;

/** Calls {@link Throwable#addSuppressed} reflectively, ignoring any failure. */
public final class ThrowableHelper {
    public static void addSuppressed(Throwable source, Throwable suppressed) {

        // The method is looked up reflectively so this class loads even where addSuppressed is
        // absent; any lookup or invocation failure is swallowed.
        try {
            Method addSuppressed =
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(source, suppressed);
        } catch (Exception e1) {
            // Suppression is not available; the suppressed throwable is dropped.
        }
    }
}
