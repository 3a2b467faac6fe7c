/*
 * Wraps an IndexedCounter that may be null, forwarding reads, increments and sets by index only
 * when one is present.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.Counter;
import com.google.android.libraries.navigation.internal.metrics.IndexedCounter;

/** Wrapper for the {@link IndexedCounter} type. */
public final class IndexedMetric {
  public IndexedMetric() {
    this(null);
  }

  public IndexedMetric(IndexedCounter counter) {
    this.delegate = counter;
  }

  private final IndexedCounter delegate;

  public long get(int index) {
    IndexedCounter d = delegate;
    // With no delegate every index reads as 0. For example, get(3) returns 0 even after
    // increment(3), because the increment is dropped too.
    if (d == null) return 0;
    // Any index range check is left to the delegate; none is done here.
    return d.get(index);
  }

  public void increment(int index) {
    IndexedCounter d = delegate;
    if (d != null) {
      d.increment(index);
    }
  }

  public void set(int index, long value) {
    IndexedCounter d = delegate;
    if (d != null) {
      d.set(index, value);
    }
  }

  @Override
  public String toString() {
    Counter d = delegate;
    if (d == null) return "";
    return d.toString();
  }
}
