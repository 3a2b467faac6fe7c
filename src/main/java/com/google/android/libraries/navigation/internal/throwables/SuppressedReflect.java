package com.google.android.libraries.navigation.internal.throwables;

import java.lang.reflect.Method;

/**
 * Reads the suppressed throwables of a Throwable through reflection.
 */
public final class SuppressedReflect {

    /**
     * Gets all the suppressed throwables, or an empty array if they cannot be read.
     */
    public static Throwable[] getSuppressed(Throwable throwable) {
        try {
            //noinspection JavaReflectionMemberAccess
            final Method getSuppressed = Throwable.class.getDeclaredMethod("getSuppressed");
            return (Throwable[]) getSuppressed.invoke(throwable);
        } catch (Exception ignored) {
            return new Throwable[0];
        }
    }
}
