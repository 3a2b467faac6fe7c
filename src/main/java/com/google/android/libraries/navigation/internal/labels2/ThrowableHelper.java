/*
 * Attaches a suppressed throwable through reflection on Throwable.addSuppressed. Any reflection
 * failure is swallowed, leaving the primary throwable untouched; getAttributeTargetedAnnotations
 * uses this when closing a trace fails.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.lang.reflect.Method;

public final class ThrowableHelper {
    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
            method.invoke(primary, new Object[]{suppressed});
        } catch (Exception ignored) {
        }
    }
}
