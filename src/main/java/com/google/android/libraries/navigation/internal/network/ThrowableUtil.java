/*
 * Records one throwable as suppressed by another by calling Throwable.addSuppressed through
 * reflection. Any Exception thrown by the method lookup or the invocation is caught and ignored.
 */
package com.google.android.libraries.navigation.internal.network;

import java.lang.reflect.Method;

public final class ThrowableUtil {

    public static void addSuppressedThrowable(Throwable t, Throwable suppressed) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(t, suppressed);
        } catch (Exception exception) {
            // Best effort: failures are ignored.
        }
    }
}
