/*
 * Holds a task runner of type as and hands it each submitted callable after passing it through
 * TracePropagation.wrapCallable, which wraps the callable only when restricted APIs are allowed at
 * submit time.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.abh.as;
import com.google.android.libraries.navigation.internal.abh.ba_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Submits callables, wrapped for trace propagation, to the underlying task runner. */
public final class CallableSubmitter<V> {
  private final as<V> taskRunner;

  public CallableSubmitter(as<V> taskRunner) {
    this.taskRunner = taskRunner;
  }

  public final <C> ba_2<C> submit(Callable<C> callable, Executor executor) {
    return taskRunner.a(TracePropagation.wrapCallable(callable), executor);
  }
}
