/*
 * Same reflective Throwable.addSuppressed call as ThrowableSuppressor: attaches the second
 * throwable to the first and silently ignores any lookup or invocation exception.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import java.lang.reflect.Method;

public final class ThrowableSuppressorCompat {
    public static void addSuppressed(Throwable throwable, Throwable thrownException) {
        Method addSuppressedMethod;
        try {
            addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressedMethod.invoke(throwable, thrownException);
        } catch (Exception e) {
        }
    }
}
