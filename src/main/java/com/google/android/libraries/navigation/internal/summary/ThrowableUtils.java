package com.google.android.libraries.navigation.internal.summary;

import java.lang.reflect.Method;

public final class ThrowableUtils {

    // Attaches the suppressed throwable through reflection; any failure is ignored.
    public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
        try {
            Method declaredMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            declaredMethod.invoke(throwable, suppressed);
        } catch (Exception ignored) {
        }
    }
}
