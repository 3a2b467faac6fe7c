package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.HistogramMetric;

/**
 * A factory interface that can provide an instance of {@code TaskRunner}.
 */
public interface TaskRunnerFactory {

  /**
   * The metric key selects the histogram that each run's elapsed time is recorded under.
   */
  TaskRunner createTaskRunner(HistogramMetric metricsKey);
}
