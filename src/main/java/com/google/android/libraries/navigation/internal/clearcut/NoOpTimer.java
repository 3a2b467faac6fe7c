/*
 * Session that CounterMetrics hands out as both session and listener; attach discards the metric,
 * and flush has nothing to write.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;

/** Session that ignores everything it is given. */
final class NoOpTimer implements ConfigurableMetricSink.Session {
  public NoOpTimer() {}

  @Override
  public void attach(EventMetric metric) {}

  @Override
  public void flush() {}
}
