package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.CountMetric;

/**
 * Stores the set of metrics that are emitted for a specific gesture type. For now, this is used for
 * emitting Jank metrics.
 */
public final class JankMetricSet {

  /** FPS achieved in a specific gesture. */
  public final CountMetric actualFps;

  /** Percentage FPS achieved in a gesture. */
  public final CountMetric percentageFps;

  /** Percentage FPS in a gesture relative to the full frame rate. */
  public final CountMetric fullFrameRatePercentageFps;

  /** Percentage FPS in a gesture relative to the half frame rate. */
  public final CountMetric halfFrameRatePercentageFps;

  /** Stores the frame time for the worst performing frame. */
  public final CountMetric maxFrameTimeMs;

  /** Bucketed metric which stores percentage fps based on user's zoom level. */
  public final CountMetric percentageFpsPerZoomLevel;

  /**
   * Fields are assigned positionally, so the argument order must match the field order that each
   * JankMetrics definition relies on.
   */
  public JankMetricSet(
      CountMetric actualFps,
      CountMetric percentageFps,
      CountMetric fullFrameRatePercentageFps,
      CountMetric halfFrameRatePercentageFps,
      CountMetric maxFrameTimeMs,
      CountMetric percentageFpsPerZoomLevel) {
    this.actualFps = actualFps;
    this.percentageFps = percentageFps;
    this.fullFrameRatePercentageFps = fullFrameRatePercentageFps;
    this.halfFrameRatePercentageFps = halfFrameRatePercentageFps;
    this.maxFrameTimeMs = maxFrameTimeMs;
    // The per-zoom-level metric is the one meant to be indexed by JankMetrics.getBucketIndex.
    this.percentageFpsPerZoomLevel = percentageFpsPerZoomLevel;
  }
}
