/*
 * Attaches a suppressed throwable to a primary one by looking up Throwable.addSuppressed
 * reflectively and ignoring any lookup or invocation failure.
 */
package com.google.android.libraries.navigation.internal.proto;

import java.lang.reflect.Method;

public final class ThrowableUtil {

    public static void addSuppressed(Throwable primaryThrowable, Throwable suppressedThrowable) {
        try {
            Method addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressedMethod.invoke(primaryThrowable, suppressedThrowable);
        } catch (Exception e) {
            // Best effort; failures are ignored.
        }
    }
}
