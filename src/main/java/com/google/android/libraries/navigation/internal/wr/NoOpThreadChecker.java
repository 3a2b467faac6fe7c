/*
 * A ThreadChecker singleton that reports every thread as the expected one and whose release does
 * nothing.
 */
package com.google.android.libraries.navigation.internal.wr;

public final class NoOpThreadChecker implements ThreadChecker {
    public static final NoOpThreadChecker INSTANCE = new NoOpThreadChecker();

    private NoOpThreadChecker() {
    }

    @Override
    public final boolean isOnThread() {
        return true;
    }

    @Override
    public final void release() {
    }
}
