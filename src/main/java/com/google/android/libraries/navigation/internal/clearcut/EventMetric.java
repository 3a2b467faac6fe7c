/*
 * Wraps an EventCounter that may be null and hands out ScopedTimer objects. The delegate field is
 * public and final, so it is fixed at construction.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.Counter;
import com.google.android.libraries.navigation.internal.metrics.EventCounter;

/** See {@link EventCounter}. */
public final class EventMetric {
  public EventMetric() {
    this(null);
  }

  public EventMetric(EventCounter event) {
    this.delegate = event;
  }

  public final EventCounter delegate;

  /**
   * Without a delegate the ScopedTimer is empty, so calling stop, cancel or close on it does
   * nothing and try-with-resources still works.
   */
  public ScopedTimer startTimer() {
    EventCounter d = delegate;
    if (d != null) {
      return new ScopedTimer(d.startTimer());
    }
    return new ScopedTimer();
  }

  @Override
  public String toString() {
    Counter d = delegate;
    if (d == null) return "";
    return d.toString();
  }
}
