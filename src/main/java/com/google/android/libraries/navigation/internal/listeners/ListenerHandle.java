package com.google.android.libraries.navigation.internal.listeners;

import com.google.android.libraries.navigation.internal.common.ListenerConsumer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Wrapper for a given listener that handles cancellation and executing notifications. */
final class ListenerHandle<T> {
  private final T value;
  private final Executor executor;
  private final AtomicBoolean cancelled = new AtomicBoolean(false);

  public ListenerHandle(T value, Executor executor) {
    this.value = value;
    this.executor = executor;
  }

  /**
   * Cancels the listener. Notifications that have not run yet will not reach the listener.
   */
  public final void cancel() {
    // Stops only notifications that have not started; one that is already running still completes.
    cancelled.set(true);
  }

  /**
   * Enqueues dispatched notification on executor.
   *
   * @param notification Defines the notification to make.
   */
  public final void dispatch(ListenerConsumer<T> notification) {
    executor.execute(
        () -> {
          // Checked when the task runs, not when it is queued, so a cancel between the two drops
          // the notification.
          if (!cancelled.get()) {
            notification.accept(value);
          }
        });
  }
}
