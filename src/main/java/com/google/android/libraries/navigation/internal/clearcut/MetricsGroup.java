package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.CounterGroup;
import com.google.android.libraries.navigation.internal.metrics.CounterSnapshot;
import com.google.android.libraries.navigation.internal.metrics.MetricOptions;

/**
 * Wrapper for an optional {@link CounterGroup}; without one, the metrics it returns do nothing.
 */
public final class MetricsGroup {
  /**
   * Without a delegate every getter returns a metric that does nothing.
   */
  public MetricsGroup() {
    this(null);
  }

  public MetricsGroup(CounterGroup group) {
    this.delegate = group;
  }

  public final CounterGroup delegate;

  /** Returns a metric implementation for boolean flags. */
  public FlagMetric getFlag(String name) {
    // Read once into a local so the null check and the use refer to the same value.
    CounterGroup d = delegate;
    if (d == null) return new FlagMetric();
    return new FlagMetric(d.flag(name));
  }

  /** Returns a metric implementation for timers. */
  public TimerMetric getTimer(String name) {
    CounterGroup d = delegate;
    if (d == null) return new TimerMetric();
    return new TimerMetric(d.timer(name));
  }

  /** Returns a metric implementation for indexed counters. */
  public IndexedMetric getIndexed(String name) {
    CounterGroup d = delegate;
    if (d == null) return new IndexedMetric();
    return new IndexedMetric(d.indexed(name));
  }

  /** Returns event metric. */
  public EventMetric getEvent(String eventId, MetricOptions config) {
    CounterGroup d = delegate;
    if (d == null) return new EventMetric();
    return new EventMetric(d.event(eventId, config));
  }

  /** Returns distribution metric. */
  public DistributionMetric getDistribution(String eventId, MetricOptions config) {
    CounterGroup d = delegate;
    if (d == null) return new DistributionMetric();
    return new DistributionMetric(d.distribution(eventId, config));
  }

  /**
   * Returns null when there is no delegate; callers must handle it.
   */
  public CounterSnapshot getData() {
    CounterGroup d = delegate;
    if (d == null) return null;
    return d.snapshot();
  }

  /**
   * Bytes are silently dropped with no delegate.
   */
  public void writeBytes(byte[] bytes) {
    CounterGroup d = delegate;
    if (d != null) {
      d.writeBytes(bytes);
    }
  }
}
