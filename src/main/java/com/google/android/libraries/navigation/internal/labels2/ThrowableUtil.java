/*
 * Performs the same reflective addSuppressed call as ThrowableHelper and ignores any failure. The
 * primary throwable is still thrown by the caller either way.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.lang.reflect.Method;

public final class ThrowableUtil {
    public static void addSuppressed(Throwable primary, Throwable secondary) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
            method.invoke(primary, new Object[]{secondary});
        } catch (Exception e) {
        }
    }
}
