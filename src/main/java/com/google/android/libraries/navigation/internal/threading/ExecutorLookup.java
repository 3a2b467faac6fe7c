/*
 * Looks up the Executor for an ExecutorHook, letting the source create one, and rejects a null
 * result via Checks.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.concurrent.Executor;

/** Library functions for interacting with ExecutorSource. */
public final class ExecutorLookup {

  public static Executor getExecutor(ExecutorSource executorSource, ExecutorHook executor) {
    // The hook fills the %s in the check's message.
    return Checks.checkNotNull(
        executorSource.findExecutor(executor, /* createIfNecessary= */ true),
        "No Executor for %s",
        executor);
  }
}
