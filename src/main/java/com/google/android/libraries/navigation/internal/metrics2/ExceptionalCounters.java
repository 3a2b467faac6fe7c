/*
 * Declares static counter handles: one built count metric in the logging category, plus spare
 * slots that hold null instead of a metric object.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricCategory;

/**
 * Counters recorded in exceptional cases.
 */
public final class ExceptionalCounters {

  public static final CountMetric flushReason =
      new CountMetric("ExceptionalCountersFlushReason", MetricCategory.LOGGING, 4, 2025);

  // UNASSIGNED
  public static final CountMetric spareCounterB = null;
  /**
   * Also null, so reading this field gives no metric.
   */
  public static final CountMetric spareCounterC = null;
}
