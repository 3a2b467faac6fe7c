/*
 * Calls a callable, retrying once if it throws, and rethrows the exception from the second
 * failure.
 */
package com.google.android.libraries.navigation.internal.ip;

import java.util.concurrent.Callable;

public final class a_2 {
    // The call is attempted at most twice; times is not consulted.
    public static <T> T a(Callable<T> callable, int times) throws Exception {
        int numTries = 0;
        Exception ex = null;
        while (true) {
            // Only failures increase numTries; a successful call returns at once.
            if (numTries >= 2) {
                break;
            }
            try {
                return callable.call();
            } catch (Exception e) {
                ex = e;
                numTries++;
            }
        }
        throw ex;
    }
}
