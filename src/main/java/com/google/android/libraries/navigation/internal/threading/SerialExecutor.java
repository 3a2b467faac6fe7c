/*
 * Runs submitted commands one at a time, in submission order, on a delegate. execute queues a
 * trace-wrapped command and schedules runNext only when no drain is in progress. runNext runs one
 * command and then reschedules itself until the queue is empty, at which point it clears the
 * running flag.
 */
package com.google.android.libraries.navigation.internal.threading;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.scope.ScopedCloseable;
import com.google.android.libraries.navigation.internal.futures.TracePropagation;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/** Executes tasks in serial on a given Executor. */
public final class SerialExecutor implements Executor {

  private final Executor delegate;

  @GuardedBy("queue")
  private final Deque<Runnable> queue = new ArrayDeque<>();

  @GuardedBy("queue")
  private boolean running;

  public SerialExecutor(Executor delegate) {
    this.delegate = delegate;
  }

  public void runNext() {
    Runnable nextRunnable;
    synchronized (queue) {
      nextRunnable = queue.poll();
      if (nextRunnable == null) {
        running = false;
        return;
      }
    }
    // The finally reschedules even when the command throws, so one failure does not stall the
    // queue.
    try {
      nextRunnable.run();
    } finally {
      // Run next command
      delegate.execute(this::runNext);
    }
  }

  @Override
  public void execute(Runnable command) {
    command = TracePropagation.wrapRunnable(command);

    synchronized (queue) {
      queue.add(command);
      if (running) {
        return;
      }
      running = true;
    }

    try (ScopedCloseable ignored = TracePropagation.scopeSnapshot()) {
      delegate.execute(this::runNext);
    }
  }
}
