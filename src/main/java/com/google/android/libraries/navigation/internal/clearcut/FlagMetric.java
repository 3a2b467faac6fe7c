/*
 * Wraps a FlagCounter that may be null. set forwards its value when a delegate exists and drops
 * the call otherwise.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.Counter;
import com.google.android.libraries.navigation.internal.metrics.FlagCounter;

/**
 * Wrapper for the {@link FlagCounter} type.
 */
public final class FlagMetric {
  public FlagMetric() {
    this(null);
  }

  public FlagMetric(FlagCounter flag) {
    this.delegate = flag;
  }

  private final FlagCounter delegate;

  public void set(boolean value) {
    FlagCounter d = delegate;
    if (d != null) {
      d.set(value);
    }
  }

  @Override
  public String toString() {
    // A missing delegate prints as an empty string rather than as null.
    Counter d = delegate;
    if (d == null) return "";
    return d.toString();
  }
}
