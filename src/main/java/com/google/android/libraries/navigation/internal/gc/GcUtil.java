package com.google.android.libraries.navigation.internal.gc;

import com.google.android.libraries.navigation.internal.abh.ca_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for checking whether garbage collection has run.
 */
public final class GcUtil {
    // Waits the given time, then reports whether the referent has been collected.
    private static boolean sleepAndCheckCollected(WeakReference<Object> weakReference, long millis) {
        ca_2.a(millis, TimeUnit.MILLISECONDS);
        return weakReference.get() == null;
    }

    public static boolean waitForGc(long millis) {
        // The object is reachable only through the weak reference, so a true result means a
        // collection cleared it during the wait.
        return sleepAndCheckCollected(new WeakReference(new Object()), millis);
    }
}
