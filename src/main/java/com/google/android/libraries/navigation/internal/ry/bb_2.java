/*
 * Records one throwable as suppressed inside another by calling addSuppressed reflectively; any
 * failure of that call is swallowed, so callers still rethrow the first exception.
 */
package com.google.android.libraries.navigation.internal.ry;

import java.lang.reflect.Method;

public final class bb_2 {

    public static void a(Throwable exception, Throwable context) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(exception, context);
        } catch (Exception e) {
            // Suppression is best-effort; failures are ignored.
        }
    }
}
