package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.factory.Factory;

/**
 * A {@link Factory} that creates {@link CounterMetrics} objects.
 */
public final class CounterMetricsFactory implements Factory {
  /**
   * A new, independent sink per call; counters are not shared between instances.
   */
  @Override
  public Object get() {
    return new CounterMetrics();
  }
}
