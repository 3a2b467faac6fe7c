/*
 * Records one throwable as suppressed by another without the call ever throwing.
 */
package com.google.android.libraries.navigation.internal.transport;

import java.lang.reflect.Method;

public final class ThrowableSuppressor {
    // Calls Throwable.addSuppressed reflectively; any failure is ignored.
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            // Where Throwable has no addSuppressed, this throws NoSuchMethodException, and the
            // catch below turns the whole call into a no-op.
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(th, th2);
        } catch (Exception e) {
        }
    }
}
