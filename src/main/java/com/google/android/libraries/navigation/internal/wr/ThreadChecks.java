/*
 * Throws IllegalStateException naming the checker and the current thread when the given
 * ThreadChecker says the caller is off its thread.
 */
package com.google.android.libraries.navigation.internal.wr;

public final class ThreadChecks {
    public static void checkOnThread(ThreadChecker threadChecker) {
        if (!threadChecker.isOnThread()) {
            throw new IllegalStateException("Should be on " + String.valueOf(threadChecker) + " (not " + String.valueOf(Thread.currentThread()) + ")!");
        }
    }
}
