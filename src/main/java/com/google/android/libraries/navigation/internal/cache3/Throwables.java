/*
 * Static helper that attaches one throwable to another as suppressed.
 */
package com.google.android.libraries.navigation.internal.cache3;

import java.lang.reflect.Method;

public final class Throwables {
    // Calls Throwable.addSuppressed reflectively; failures are ignored.
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            Class<Throwable> cls = Throwable.class;
            // The method is looked up with a Throwable parameter; if the lookup or invoke throws,
            // the exception is swallowed and target is left unchanged.
            Method declaredMethod = cls.getDeclaredMethod("addSuppressed", cls);
            declaredMethod.invoke(target, suppressed);
        } catch (Exception unused) {
        }
    }
}
