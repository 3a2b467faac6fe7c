/*
 * Marks one throwable as suppressed by another by calling Throwable.addSuppressed through
 * reflection; any exception from lookup or invocation is swallowed, so failure is silent.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import java.lang.reflect.Method;

public final class ThrowableSuppressor {
    public static void addSuppressed(Throwable throwable, Throwable thrownException) {
        Method addSuppressedMethod;
        try {
            addSuppressedMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressedMethod.invoke(throwable, thrownException);
        } catch (Exception e) {
        }
    }
}
