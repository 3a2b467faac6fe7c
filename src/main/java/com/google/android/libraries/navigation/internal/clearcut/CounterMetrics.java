/*
 * Acts as a metric sink whose counters come from one MetricsGroup per MetricCategory, all built
 * with no CounterGroup, so every metric taken from them ignores its updates. Flag, long and pair
 * records are handed to MetricHelper together with this sink. Sessions and listeners are fresh
 * NoOpTimer objects. Event logging, value metrics, byte logging and scoped registration are
 * dropped.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.MapUtil;
import com.google.android.libraries.navigation.internal.navreport.NavEventBase;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.Listener;
import com.google.android.libraries.navigation.internal.ni.MetricHelper;
import com.google.android.libraries.navigation.internal.metricsink.MetricValue;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.BooleanMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.IntPairMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.LongMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.LongPairMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.MetricCategory;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.ScopedMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.ValueMetric;
import com.google.android.libraries.navigation.internal.logsettings.LogSettings;

import java.util.Map;

/**
 * Implementation of {@link ConfigurableMetricSink} that keeps one {@link MetricsGroup} per metric
 * category and ignores event logging.
 */
public final class CounterMetrics implements ConfigurableMetricSink {
  /**
   * Enum map keyed by category; it is filled once in the constructor and only read afterwards.
   */
  private final Map<MetricCategory, MetricsGroup> counters =
      MapUtil.newEnumMap(MetricCategory.class);

  /**
   * Stores a no-argument MetricsGroup, whose delegate is null, under every MetricCategory
   * constant; getCounter's checkNotNull relies on this.
   */
  public CounterMetrics() {
    for (MetricCategory group : MetricCategory.values()) {
      counters.put(group, new MetricsGroup());
    }
  }

  @Override
  public <CounterT, MetricT extends CounterMetric<CounterT>> CounterT getCounter(MetricT metric) {
    // The metric picks its own counter out of its category's group through fromGroup; a category
    // with no entry would throw here.
    return metric.fromGroup(Checks.checkNotNull(counters.get(metric.category)));
  }

  @Override
  public ConfigurableMetricSink.Session createSession() {
    // Returns a new NoOpTimer on each call, so sessions share no state.
    return new NoOpTimer();
  }

  @Override
  public Listener createListener() {
    // A Session is returned where a Listener is expected, so the same no-op object serves both
    // roles.
    return createSession();
  }

  @Override
  public void register(ScopedMetric listener) {}

  @Override
  public void unregister(ScopedMetric listener) {}

  @Override
  public void logEvent(LogSettings settings, NavEventBase event, boolean debug) {}

  @Override
  public void setFlag(BooleanMetric metric, boolean value) {
    // Passes this sink itself to MetricHelper and leaves the handling to it; longs and both pair
    // kinds follow the same pattern.
    MetricHelper.setFlag(this, metric, value);
  }

  @Override
  public void recordLong(LongMetric metric, long value) {
    MetricHelper.recordLong(this, metric, value);
  }

  /**
   * Value metrics are dropped, unlike the long and pair records that go through MetricHelper.
   */
  @Override
  public void recordValue(ValueMetric metric, MetricValue value) {}

  @Override
  public void recordIntPair(IntPairMetric metric, int first, int second) {
    MetricHelper.recordIntPair(this, metric, first, second);
  }

  @Override
  public void recordLongPair(LongPairMetric metric, long first, long second) {
    MetricHelper.recordLongPair(this, metric, first, second);
  }

  @Override
  public void logBytes(byte[] data, Account account) {}
}
