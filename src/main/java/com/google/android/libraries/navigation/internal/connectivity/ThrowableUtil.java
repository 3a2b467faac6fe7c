/*
 * Attaches a secondary throwable to a primary one as suppressed, looking up
 * Throwable.addSuppressed by reflection on each call.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import java.lang.reflect.Method;

public final class ThrowableUtil {

    // Calls addSuppressed reflectively; failures are ignored.
    public static void addSuppressed(Throwable main, Throwable suppress) {
        try {
            Method declaredMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            declaredMethod.invoke(main, suppress);
        } catch (Exception unused) {
        }
    }
}
