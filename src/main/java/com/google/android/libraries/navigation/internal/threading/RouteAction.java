/*
 * Attaches a future callback on a given executor, a LoggingFutureCallback from addCallback or a
 * RethrowingFutureCallback from addSafeCallback, after the same executor check in both.
 */
package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.threading.FutureCallbacks;

import java.util.concurrent.Executor;

public final class RouteAction {

    public static <T> void addCallback(ListenableFuture<T> future, Executor executor) {
        checkExecutor(executor);

        FutureCallbacks.addCallback(future, new LoggingFutureCallback(), executor);
    }

    public static <T> void addSafeCallback(ListenableFuture<T> future, Executor executor) {
        checkExecutor(executor);

        // Differs from addCallback only in the callback type attached.
        FutureCallbacks.addCallback(future, new RethrowingFutureCallback(), executor);
    }

    // Performs no checks.
    private static void checkExecutor(Executor ex) {}
}
