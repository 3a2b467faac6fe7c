/*
 * Calls Throwable.addSuppressed through reflection and ignores every exception. If the lookup or
 * the call fails, the throwable is left unchanged.
 */
package com.google.android.libraries.navigation.internal.cache3;

public final class ThrowableHelper {
    public static void addSuppressedQuietly(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(throwable, new Object[]{suppressed});
        } catch (Exception e) {
        }
    }
}
