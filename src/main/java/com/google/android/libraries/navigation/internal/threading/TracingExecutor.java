/*
 * Wraps each command with TracePropagation before passing it to a delegate wrapped by
 * ExecutorWrappers, and submits it while a trace snapshot scope is open.
 */
package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.concurrent.ExecutorWrappers;
import com.google.android.libraries.navigation.internal.scope.ScopedCloseable;
import com.google.android.libraries.navigation.internal.futures.TracePropagation;

import java.util.concurrent.Executor;

/**
 * Executes tasks on wrapped Executor after scoping Runnable with trace snapshot.
 */
public final class TracingExecutor implements Executor {

  private final Executor delegate;

  public TracingExecutor(Executor delegate) {
    this.delegate = ExecutorWrappers.wrap(delegate);
  }

  @Override
  public void execute(Runnable command) {
    Runnable wrappedRunnable = TracePropagation.wrapRunnable(command);
    // The scope is closed once execute returns, whether or not it throws.
    try (ScopedCloseable ignored = TracePropagation.scopeSnapshot()) {
      delegate.execute(wrappedRunnable);
    }
  }
}
