package com.google.android.libraries.navigation.internal.metrics;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.clientinfo.EventDispatcher;
import com.google.android.libraries.navigation.internal.common.ExecutorProvider;
import com.google.android.libraries.navigation.internal.monitoring.BaseService;

/**
 * Custom implementation of the {@link LifecycleOwner} whose resumed state is reference-counted
 * through {@link #acquire()} and {@link #release()}.
 */
final class ActivityLifecycle implements LifecycleOwner {

  private final LifecycleRegistry registry = new LifecycleRegistry(this);
  private int count = 0;
  public Supplier<BaseService> serviceProvider;
  public EventDispatcher eventHandler;

  public ActivityLifecycle() {}

  /** Resets to the paused state and restarts the service and event dispatcher. */
  public final void stop() {
    synchronized (this) {
      // Forces paused state even if acquire() calls are still outstanding. Later release() calls
      // then leave count at zero.
      this.count = 0; // Reset the count
    }
    dispatchPause();
    // get() is called up to three times. The stop and start only affect the same instance if the
    // supplier returns the same object each time.
    if (serviceProvider.get() != null) {
      serviceProvider.get().stop();
      serviceProvider.get().start();
    }
    EventDispatcher eventHandler = this.eventHandler;
    if (eventHandler != null) {
      eventHandler.start();
    }
  }

  /** Sets the resumed state. */
  public final void acquire() {
    final boolean needEvent;
    synchronized (this) {
      // Only the 0 to 1 transition posts ON_RESUME, so nested acquires resume once.
      needEvent = count == 0;
      count++;
    }
    if (needEvent) {
      // LifecycleRegistry must be updated on the main thread, so the event is posted there.
      ExecutorProvider.mainExecutor()
          .execute(() -> registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME));
    }
  }

  /** Resets to pause state. */
  public final void release() {
    final boolean needEvent;
    synchronized (this) {
      // Only the transition to 0 pauses. An unbalanced release leaves count at zero, so the next
      // acquire resumes.
      needEvent = count == 1;
      if (count > 0) {
        count--;
      }
    }
    if (needEvent) {
      dispatchPause();
    }
  }

  private void dispatchPause() {
    ExecutorProvider.mainExecutor()
        .execute(() -> registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE));
  }

  @NonNull
  @Override
  public final Lifecycle getLifecycle() {
    return registry;
  }
}
