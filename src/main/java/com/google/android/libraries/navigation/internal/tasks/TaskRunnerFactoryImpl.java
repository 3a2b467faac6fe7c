/*
 * Builds TimedTaskRunner instances. The constructor null-checks and keeps three providers, and
 * each createTaskRunner call reads a fresh clock, executor and lazy metric sink provider from
 * them, pairing these with the requested metric key.
 */
package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.HistogramMetric;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class TaskRunnerFactoryImpl implements TaskRunnerFactory {

  private final Provider<Clock> clock;
  private final Provider<Executor> executor;
  private final Provider<com.google.android.libraries.navigation.internal.lazyload.Provider<MetricSink>> metricsProvider;

  public TaskRunnerFactoryImpl(
      Provider<Clock> clock,
      Provider<Executor> executor,
      Provider<com.google.android.libraries.navigation.internal.lazyload.Provider<MetricSink>> metricsProvider) {
    this.clock =
        checkNotNull(clock, 1);
    this.executor =
        checkNotNull(executor, 2);
    this.metricsProvider =
        checkNotNull(metricsProvider, 3);
  }

  /**
   * Throws NullPointerException carrying the argument position, so a missing dependency can be
   * traced to its slot.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          androidx.compose.foundation.a_2.b(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              argumentIndex));
    }
    return reference;
  }

  @Override
  public final TaskRunner createTaskRunner(HistogramMetric metricsKey) {
    return createTimedRunner(metricsKey);
  }
  private final TimedTaskRunner createTimedRunner(HistogramMetric metricsKey) {
    // Values from the providers are checked again because a provider may return null; for example,
    // a null executor fails with index 2 and a null metricsKey fails with index 4.
    return new TimedTaskRunner(
        checkNotNull(
            clock.get(), 1),
        checkNotNull(
            executor.get(), 2),
        checkNotNull(
            metricsProvider.get(), 3),
        checkNotNull(
            metricsKey, 4));
  }
}
