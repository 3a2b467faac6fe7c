package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricCategory;

/**
 * A set of metrics that are emitted to measure Jank in Fragments. This class defines the set of
 * metrics related to performance (Jank) that we track in the Navigation SDK in all the fragments.
 *
 * <p>This file also provides a helper method to generate the bucket index for the per zoom level
 * metric.
 */
public final class JankMetrics {

  /**
   * Returns the bucket index to use for the per zoom percentage metric.
   *
   * <p>When gestures happen at a specific zoom level, this method helps convert the zoom and fps
   * values to appropriate bucket index that will be used for storing the value.
   */
  public static int getBucketIndex(int zoom, int fps) {
    // Java integer division truncates toward zero, so zoom 1 to 5 gives bucket 0, 6 to 10 gives 1,
    // and zoom 0 also gives 0 because (0 - 1) / 5 is 0. Negative zooms fold onto positive buckets
    // through abs, so -9 lands in bucket 2.
    int zoomBucketIndex = Math.abs((zoom - 1) / 5);
    // Every 5 fps shares one bucket: 0 to 4 gives 0, 57 gives 11, and 100 gives 20.
    int percentageFpsBucketIndex = fps / 5;
    // Each fps bucket spans 20 zoom slots, so results stay distinct only while the zoom bucket is
    // below 20, which means zoom at most 100. For example, zoom 12 and fps 57 give 11 * 20 + 2 =
    // 222, while zoom 101 would give bucket 20 and collide with the next fps bucket.
    return percentageFpsBucketIndex * 20 + zoomBucketIndex;
  }

  // BASEMAP FRAGMENT JANK METRICS

  public static final JankMetricSet basemapPan =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankBasemapPanActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapPanPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapPanPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapPanPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapPanMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapPanPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * Every set in this class takes its six metrics in the same constructor order: actual,
   * percentage, full-rate, half-rate, max frame time, then per-zoom-level. Swapping any two
   * arguments would silently record values under the wrong name.
   */
  public static final JankMetricSet basemapZoom =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankBasemapZoomActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapZoomPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapZoomPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapZoomPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapZoomMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapZoomPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * Compound covers gestures that combine pan and zoom in the basemap group.
   */
  public static final JankMetricSet basemapCompound =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankBasemapCompoundActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapCompoundPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapCompoundPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapCompoundPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapCompoundMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankBasemapCompoundPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  // SEARCH RESULTS FRAGMENT JANK METRICS

  public static final JankMetricSet searchResultsPan =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankSearchResultsPanActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsPanPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsPanPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsPanPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsPanMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsPanPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as basemapZoom, under the SearchResults names.
   */
  public static final JankMetricSet searchResultsZoom =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankSearchResultsZoomActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsZoomPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsZoomPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsZoomPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsZoomMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsZoomPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as basemapCompound, under the SearchResults names.
   */
  public static final JankMetricSet searchResultsCompound =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankSearchResultsCompoundActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsCompoundPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsCompoundPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsCompoundPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsCompoundMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankSearchResultsCompoundPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  // TURN BY TURN FRAGMENT JANK METRICS

  public static final JankMetricSet navigationPan =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankNavigationPanActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationPanPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationPanPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationPanPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationPanMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationPanPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as the other zoom sets, under the Navigation names.
   */
  public static final JankMetricSet navigationZoom =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankNavigationZoomActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationZoomPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationZoomPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationZoomPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationZoomMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationZoomPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as the other compound sets, under the Navigation
   * names.
   */
  public static final JankMetricSet navigationCompound =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankNavigationCompoundActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationCompoundPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationCompoundPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationCompoundPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationCompoundMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankNavigationCompoundPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  // DIRECTIONS FRAGMENT JANK METRICS

  public static final JankMetricSet directionsPan =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankDirectionsPanActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsPanPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsPanPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsPanPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsPanMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsPanPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as the other zoom sets, under the Directions names.
   */
  public static final JankMetricSet directionsZoom =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankDirectionsZoomActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsZoomPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsZoomPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsZoomPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsZoomMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsZoomPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as the other compound sets, under the Directions
   * names.
   */
  public static final JankMetricSet directionsCompound =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankDirectionsCompoundActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsCompoundPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsCompoundPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsCompoundPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsCompoundMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankDirectionsCompoundPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  // PLACESHEET FRAGMENT JANK METRICS

  public static final JankMetricSet placesheetPan =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankPlacesheetPanActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetPanPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetPanPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetPanPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetPanMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetPanPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as the other zoom sets, under the Placesheet names.
   */
  public static final JankMetricSet placesheetZoom =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankPlacesheetZoomActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetZoomPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetZoomPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetZoomPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetZoomMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetZoomPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));

  /**
   * This set uses the same six-metric layout as the other compound sets, under the Placesheet
   * names.
   */
  public static final JankMetricSet placesheetCompound =
      new JankMetricSet(
          new CountMetric(
              /* name= */ "GmmJankPlacesheetCompoundActualFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetCompoundPercentageFps",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetCompoundPercentageFpsFullFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetCompoundPercentageFpsHalfFrameRate",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetCompoundMaxFrameTimeMs",
              /* category= */ MetricCategory.JANK),
          new CountMetric(
              /* name= */ "GmmJankPlacesheetCompoundPercentageFpsPerZoomLevel",
              /* category= */ MetricCategory.JANK));
}
