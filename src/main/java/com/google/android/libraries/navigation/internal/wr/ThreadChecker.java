/*
 * Reports whether the current thread is the expected one, and offers a release call.
 */
package com.google.android.libraries.navigation.internal.wr;

public interface ThreadChecker {
    boolean isOnThread();

    void release();
}
