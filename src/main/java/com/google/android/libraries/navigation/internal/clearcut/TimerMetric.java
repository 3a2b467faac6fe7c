/*
 * Wraps a TimerCounter that may be null. record passes its value on and stop forwards to the
 * delegate; both do nothing when no delegate is set.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.Counter;
import com.google.android.libraries.navigation.internal.metrics.TimerCounter;

public final class TimerMetric {
  private final TimerCounter delegate;

  public TimerMetric() {
    this(null);
  }

  public void record(long ms) {
    TimerCounter d = delegate;
    if (d != null) {
      d.record(ms);
    }
  }

  public void stop() {
    TimerCounter d = delegate;
    if (d != null) {
      d.stop();
    }
  }

  public TimerMetric(TimerCounter timer) {
    this.delegate = timer;
  }

  @Override
  public String toString() {
    // A missing delegate prints as an empty string, as in the other wrappers.
    Counter d = delegate;
    if (d == null) return "";
    return d.toString();
  }
}
