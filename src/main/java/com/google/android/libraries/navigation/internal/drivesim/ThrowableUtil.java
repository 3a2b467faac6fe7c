package com.google.android.libraries.navigation.internal.drivesim;

import java.lang.reflect.Method;

public final class ThrowableUtil {
    public static void addSuppressed(Throwable original, Throwable suppressed) {
        // Looked up reflectively so that runtimes without the method are silently skipped.
        try {
            // If invoke fails for any reason, the suppressed throwable is dropped and the original
            // is left as it was.
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(original, suppressed);
        } catch (Exception e) {
        }
    }
}
