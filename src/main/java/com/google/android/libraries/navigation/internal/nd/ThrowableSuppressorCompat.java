package com.google.android.libraries.navigation.internal.nd;

import java.lang.reflect.Method;

/**
 * Same reflective addSuppressed helper as ThrowableSuppressor.
 */
public final class ThrowableSuppressorCompat {
    public static void addSuppressed(Throwable inThrowable, Throwable suppressedThrowable) {
        try {
            Method addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressedMethod.invoke(inThrowable, suppressedThrowable);
        } catch (Exception e) {
            // Best effort: the suppressed throwable is dropped if the call fails.
        }
    }
}
