/*
 * Attaches one throwable to another as suppressed by invoking Throwable.addSuppressed
 * reflectively; any exception from the lookup or the call is swallowed, and primary is then left
 * unchanged.
 */
package com.google.android.libraries.navigation.internal.indoor;

import java.lang.reflect.Method;

public final class ThrowableUtil {

    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        try {
            Method method = Throwable.class.getDeclaredMethod(
                    "addSuppressed", Throwable.class);
            method.invoke(primary, suppressed);
        } catch (Exception ignored) {
        }
    }
}
