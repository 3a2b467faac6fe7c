/*
 * Runs a supplier on the caller's thread, measures its duration with the Clock and hands the
 * recording of that duration to the Executor under one histogram metric.
 */
package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.lazyload.Provider;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.HistogramMetric;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

/**
 * Runs work synchronously; the elapsed time is recorded by firing off
 * asynchronous work using the given executor.
 */
public final class TimedTaskRunner implements TaskRunner {

  private final Clock clock;
  private final Executor executor;
  private final Provider<MetricSink> metricsProvider;
  private final HistogramMetric metricsKey;

  public TimedTaskRunner(
      Clock clock,
      Executor executor,
      Provider<MetricSink> metricsProvider,
      HistogramMetric metricsKey) {
    this.clock = clock;
    this.executor = executor;
    this.metricsProvider = metricsProvider;
    this.metricsKey = metricsKey;
  }

  @Override
  public final <T> T executeTimed(Supplier<T> task) {
    final long start = clock.now();
    try {
      return task.get();
    } finally {
      // Computed in finally, so a task that throws is still timed; for example, clock readings of
      // 100 and 130 record 30.
      final long time = clock.now() - start;
      // The metric sink is fetched and written on the executor, which keeps that work off the
      // caller; readCounter's result is cast to DistributionMetric.
      executor.execute(
          () -> ((DistributionMetric) metricsProvider.get().readCounter(metricsKey)).record(time));
    }
  }

  @Override
  public final void executeRunnable(Runnable task) {
    // Adapted to a Supplier whose result is null, so runnables share the same timing path.
    executeTimed(new RunnableAdapter(task));
  }
}
