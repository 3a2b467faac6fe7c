package com.google.android.libraries.navigation.internal.clearcut;

import java.lang.reflect.Method;

/**
 * Adds a throwable to the suppressed list of another throwable.
 */
public final class SuppressedAdder {

    /**
     * Reflection keeps this usable where Throwable.addSuppressed is missing. Any failure,
     * including a null receiver, is swallowed.
     */
    public static void addSuppressed(Throwable throwable, Throwable other) {
        try {
            Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            m.invoke(throwable, other);
        } catch (Exception e) {
            // Just ignore if we cannot call addSuppressed on throwable.
        }
    }
}
