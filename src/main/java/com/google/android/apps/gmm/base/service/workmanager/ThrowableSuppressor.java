/*
 * Attaches one throwable to another as suppressed, so that a failure in this step never reaches
 * the caller.
 */
package com.google.android.apps.gmm.base.service.workmanager;

public final class ThrowableSuppressor {
    // Calls addSuppressed reflectively and ignores any failure.
    public static void addSuppressedQuietly(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, new Object[]{th2});
        } catch (Exception unused) {
        }
    }
}
