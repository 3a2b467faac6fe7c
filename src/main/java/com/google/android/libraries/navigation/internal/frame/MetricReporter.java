/*
 * Adds a tile's byte count to one of four byte metrics, chosen from the category's kind.
 */
package com.google.android.libraries.navigation.internal.frame;

import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.style2.TileCategory;

/**
 * Records a byte count into the metric that matches the category's kind.
 */
public final class MetricReporter {

  public static void recordStat(
      ConfigurableMetricSink usedMetrics, int bytes, TileCategory category) {
    // Dispatch is by the kind's ordinal, so it follows the enum's declaration order: ordinal 2
    // increments RASTER_BYTES by bytes, and ordinals past 3 record nothing.
    switch (category.getKind().ordinal()) {
      case 0:
        ((IndexedMetric) usedMetrics.metric(MetricKeys.MESH_BYTES)).increment(bytes);
        break;
      case 1:
        ((IndexedMetric) usedMetrics.metric(MetricKeys.TEXT_BYTES)).increment(bytes);
        break;
      case 2:
        ((IndexedMetric) usedMetrics.metric(MetricKeys.RASTER_BYTES)).increment(bytes);
        break;
      case 3:
        ((IndexedMetric) usedMetrics.metric(MetricKeys.SEGMENT_BYTES)).increment(bytes);
        break;
      default:
        break;
    }
  }
}
