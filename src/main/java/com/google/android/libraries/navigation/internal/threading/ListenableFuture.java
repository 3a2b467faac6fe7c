/*
 * Pairs a DelayedTask, which supplies the delay and the ordering, with an ExceptionPropagatingTask
 * future that runs it and holds its outcome, so a scheduled queue can sort and run it as a
 * RunnableScheduledFuture. Getters, run and cancellation forward to the current future, while
 * delay and comparison forward to the task. replaceTask swaps in a new task with a fresh future,
 * so later get calls read from that new future.
 */
package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that also implements {@link RunnableScheduledFuture} */
final class ListenableFuture<V> implements RunnableScheduledFuture<V> {

  private final boolean periodic;
  private ExceptionPropagatingTask<V> future;
  public DelayedTask task;

  public ListenableFuture(DelayedTask task, V result) {
    this(task, result, /* periodic= */ false);
  }

  public ListenableFuture(DelayedTask task, V result, boolean periodic) {
    this.task = task;
    this.periodic = periodic;
    this.future = new ExceptionPropagatingTask<>(task, result);
  }

  public void setFailure(Throwable failure) {
    future.setException(failure);
  }

  public void setResult(V result) {
    future.complete(result);
  }

  public void replaceTask(DelayedTask newTask) {
    // Swap tasks and construct a new future for the task.
    this.task = newTask;
    ExceptionPropagatingTask<V> oldFuture = future;
    // The new future's result is null, whatever result the constructor was given.
    future = new ExceptionPropagatingTask<>(task, null);

    // If the previous future already finished, cancel the new one.
    if (oldFuture.isDone()) {
      future.cancel(/* mayInterruptIfRunning= */ false);
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // This runs before the future is cancelled, so the task's TracingRunnable no longer holds the
    // wrapped work.
    task.delegate.runnable = null;

    return future.cancel(mayInterruptIfRunning);
  }

  @Override
  public V get() throws ExecutionException, InterruptedException {
    return future.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    return future.get(timeout, unit);
  }

  @Override
  public boolean isDone() {
    return future.isDone();
  }

  @Override
  public boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public long getDelay(TimeUnit unit) {
    return task.getDelay(unit);
  }

  @Override
  public int compareTo(Delayed other) {
    return compareDelayed(other);
  }

  /**
   * Accepts a DelayedTask or a ListenableFuture, and any other Delayed fails the cast. The order
   * comes from DelayedTask: earlier trigger time first, then lower sequence number.
   */
  private int compareDelayed(Delayed delayed) {
    // Unwrap the ListenableFuture if necessary.
    DelayedTask delayedTask =
        delayed instanceof DelayedTask ? (DelayedTask) delayed : ((ListenableFuture<?>) delayed).task;

    return task.compareDelayed(delayedTask);
  }

  @Override
  public boolean isPeriodic() {
    return periodic;
  }

  @Override
  public void run() {
    future.run();
  }
}
