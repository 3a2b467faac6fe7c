package com.google.android.libraries.navigation.internal.threading;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * An {@link Executor} that can be selectively paused and resumed. When paused, this Executor will
 * queue up requested Runnables. When resumed, queued Runnables will be submitted to the delegate
 * Executor in the order they were submitted via {@link Executor#execute(Runnable)}.
 */
public final class Executor2 implements Executor {
  private final Executor delegate;
  /**
   * Volatile so execute and resume can test it without the lock; every decision that changes state
   * rechecks it under the lock.
   */
  private volatile boolean paused;
  private final Object lock = new Object();

  /**
   * Guarded by lock. Holds tasks submitted while paused, in submission order, until resume hands
   * them to the delegate.
   */
  private final List<Runnable> queue = new ArrayList<>();

  /**
   * Constructs a new {@link Executor2} with a delegate Executor. This instance is unpaused by
   * default.
   */
  public Executor2(@NonNull Executor delegate) {
    this(delegate, false);
  }

  /**
   * Constructs a new {@link Executor2} with a delegate Executor.
   *
   * @param delegate The delegate Executor to which to send Runnables.
   * @param paused True if the Executor should be paused by default; false otherwise.
   */
  public Executor2(@NonNull Executor delegate, boolean paused) {
    this.delegate = Checks.checkNotNull(delegate);
    this.paused = paused;
  }

  /**
   * Pauses the Executor; any submitted tasks will be queued. All earlier tasks submitted to
   * delegate are not affected.
   *
   * @note This is a no-op if this Executor is already paused.
   */
  public final void pause() {
    synchronized (lock) {
      paused = true;
    }
  }

  /**
   * Resumes the Executor. If not paused or already resumed, this is a no-op. Otherwise, this method
   * sends all queued tasks to the delegate in the order in which they were submitted by previously
   * calling {@link Executor#execute(Runnable)}.
   */
  public final void resume() {
    // Early-returns without taking the lock.
    if (!paused) {
      return;
    }
    synchronized (lock) {
      while (!queue.isEmpty()) {
        // Executes a snapshot of queued tasks at the time of resume; tasks queued while these run
        // are handled by the next iteration.
        ImmutableList<Runnable> snapshot = ImmutableList.copyOf(queue);
        queue.clear();
        for (Runnable commandToExecute : snapshot) {
          delegate.execute(commandToExecute);
        }
      }
      // Cleared only once the queue is empty and while still holding the lock, so a new task can
      // never reach the delegate ahead of queued ones.
      paused = false;
    }
  }

  /**
   * Runs the command on the delegate Executor, or queues it while this Executor is paused.
   *
   * @param command The Runnable to execute.
   */
  @Override
  public final void execute(@NonNull Runnable command) {
    // The unlocked read is only a fast path. The recheck under the lock stops a task from being
    // queued after resume has drained the queue and cleared the flag.
    if (paused) {
      synchronized (lock) {
        if (paused) {
          queue.add(command);
        } else {
          delegate.execute(command);
        }
      }
    } else {
      delegate.execute(command);
    }
  }
}
