/*
 * Chooses the Executor that transport work runs on by consulting an ExecutorSource, optionally
 * with an ExecutorHook.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

import java.util.concurrent.Executor;

public class ExecutorSelector {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/kt/b");

    // Falls back to the background thread pool when the hook yields no executor.
    public static Executor selectExecutor(ExecutorSource executorSource, ExecutorHook executorHook) {
        Executor executor;
        if (executorHook != null) {
            // The false flag is passed to findExecutor unchanged; with a null hook the lookup is
            // skipped and only the fallback path below is used.
            executor = executorSource.findExecutor(executorHook, false);
            if (executor == null) {
                executorHook.name();
            }
        } else {
            executor = null;
        }
        if (executor != null) {
            return executor;
        }
        // The background pool is returned through Checks.checkNotNull instead of directly.
        return Checks.checkNotNull(executorSource.getExecutor(ExecutorHook.BACKGROUND_THREADPOOL));
    }
}
