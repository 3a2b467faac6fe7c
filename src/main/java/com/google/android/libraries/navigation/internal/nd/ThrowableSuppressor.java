package com.google.android.libraries.navigation.internal.nd;

import java.lang.reflect.Method;

/**
 * Attaches a suppressed throwable through reflection rather than a direct call.
 */
public final class ThrowableSuppressor {
    public static void addSuppressed(Throwable inThrowable, Throwable suppressedThrowable) {
        try {
            Method addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressedMethod.invoke(inThrowable, suppressedThrowable);
        } catch (Exception e) {
            // Best effort: the suppressed throwable is dropped if the call fails.
        }
    }
}
