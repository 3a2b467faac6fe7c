package com.google.android.libraries.navigation.internal.metrics2;

/** Metric IDs relating to viewport resolution and animation frame rates. */
public final class ViewportMetrics {
  /** The percentage of frames in the animation with FPS of at least 30. */
  public static final MetricTypes.CountMetric percentAnimationFrames30Fps;

  /** The percentage of frames in the animation with FPS of at least 60. */
  public static final MetricTypes.CountMetric percentAnimationFrames60Fps;

  /** Viewport poorness for short actions. */
  public static final MetricTypes.HistogramMetric shortActionViewportPoorness;

  /** Time for animation to finish. */
  public static final MetricTypes.HistogramMetric shortAnimationTime;

  /** Viewport poorness for short animation. */
  public static final MetricTypes.HistogramMetric shortAnimationViewportPoorness;

  /** Viewport resolution time for short animation. */
  public static final MetricTypes.HistogramMetric shortAnimationViewportResolutionTime;

  /** Viewport resolution time for label layer. */
  public static final MetricTypes.HistogramMetric viewportLabelResolutionTime;

  /** Viewport resolution time with new draw mode. */
  public static final MetricTypes.HistogramMetric viewportResolutionTimeWithNewDrawMode;

  /** Viewport poorness with new draw mode. */
  public static final MetricTypes.HistogramMetric viewportPoornessWithNewDrawMode;

  static {
    // Viewport metrics are filed under VECTOR_SERVING, not under a UI or performance category.
    MetricTypes.Category category = MetricTypes.Category.VECTOR_SERVING;
    // These frame-rate metrics are percentages, but they are recorded as counts rather than
    // histograms.
    percentAnimationFrames30Fps =
        new MetricTypes.CountMetric("PercentAnimationFrames30Fps", category, 10, 2025);
    percentAnimationFrames60Fps =
        new MetricTypes.CountMetric("PercentAnimationFrames60Fps", category, 10, 2025);
    // The short-action and short-animation poorness metrics are kept separate so that the two
    // cases do not mix in one distribution.
    shortActionViewportPoorness =
        new MetricTypes.HistogramMetric("ShortActionViewportPoorness", category, 10, 2025);
    shortAnimationTime = new MetricTypes.HistogramMetric("ShortAnimationTime", category, 10, 2025);
    shortAnimationViewportPoorness =
        new MetricTypes.HistogramMetric("ShortAnimationViewportPoorness", category, 10, 2025);
    shortAnimationViewportResolutionTime =
        new MetricTypes.HistogramMetric(
            "ShortAnimationViewportResolutionTime", category, 10, 2025);
    viewportLabelResolutionTime =
        new MetricTypes.HistogramMetric("ViewportLabelResolutionTime", category, 10, 2025);
    // The new draw mode metrics sit alongside the general resolution metrics, so the two modes can
    // be compared.
    viewportResolutionTimeWithNewDrawMode =
        new MetricTypes.HistogramMetric(
            "ViewportResolutionTimeWithNewDrawMode", category, 10, 2025);
    viewportPoornessWithNewDrawMode =
        new MetricTypes.HistogramMetric("ViewportPoornessWithNewDrawMode", category, 10, 2025);
  }
}
