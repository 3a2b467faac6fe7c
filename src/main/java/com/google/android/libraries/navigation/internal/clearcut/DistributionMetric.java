/*
 * Wraps a DistributionCounter that may be null. With a null delegate, as the no-argument
 * constructor gives, record and recordRange do nothing and toString returns an empty string.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.Counter;
import com.google.android.libraries.navigation.internal.metrics.DistributionCounter;

/** See {@link DistributionCounter}. */
public final class DistributionMetric {
  private final DistributionCounter delegate;

  public DistributionMetric() {
    this(null);
  }

  public void record(long value) {
    DistributionCounter d = delegate;
    if (d != null) {
      d.record(value);
    }
  }

  /**
   * Value and delta go to the delegate unchanged; nothing checks them here.
   */
  public void recordRange(long value, long delta) {
    DistributionCounter d = delegate;
    if (d != null) {
      d.recordRange(value, delta);
    }
  }

  public DistributionMetric(DistributionCounter distribution) {
    this.delegate = distribution;
  }

  @Override
  public String toString() {
    Counter d = delegate;
    if (d == null) return "";
    return d.toString();
  }
}
