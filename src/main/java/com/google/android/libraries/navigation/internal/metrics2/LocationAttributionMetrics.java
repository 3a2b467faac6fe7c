/*
 * Declares shared, static count and histogram metric handles in the location-attribution category,
 * each built once at class initialization with the same two trailing integer arguments. Count
 * handles come in start and stop pairs per source: activity sensors, GPS status listener, network
 * location listener, location sensors and navonly sensors. A matching on-duration histogram exists
 * for each source. Two more count metrics are constructed in a static block and not stored in any
 * field.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.HistogramMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricCategory;

/**
 * The set of client metrics related to location attribution.
 */
public final class LocationAttributionMetrics {

  /**
   * Count metric named LocationAttributionGet; like every handle here it is final and is created
   * once when the class is first initialized.
   */
  public static final CountMetric attributionGet =
      new CountMetric("LocationAttributionGet", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * Separate count from attributionGet, recorded under the name LocationAttributionEventGet.
   */
  public static final CountMetric attributionEventGet =
      new CountMetric("LocationAttributionEventGet", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * Start and stop counts below come in pairs per source; this one pairs with stopActivitySensors.
   */
  public static final CountMetric startActivitySensors =
      new CountMetric(
          "LocationAttributionStartActivitySensors", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric startGpsStatusListener =
      new CountMetric(
          "LocationAttributionStartGpsStatusListener", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * The arguments are split over lines only for width; the category and trailing integers match
   * every other metric in this class.
   */
  public static final CountMetric startNetworkLocationListener =
      new CountMetric(
          "LocationAttributionStartNetworkLocationListener",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);

  public static final CountMetric startLocationSensors =
      new CountMetric(
          "LocationAttributionStartLocationSensors", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric startNavonlySensors =
      new CountMetric(
          "LocationAttributionStartNavonlySensors", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * First of the stop counts, listed in the same source order as the five start counts above.
   */
  public static final CountMetric stopActivitySensors =
      new CountMetric(
          "LocationAttributionStopActivitySensors", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric stopGpsStatusListener =
      new CountMetric(
          "LocationAttributionStopGpsStatusListener", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric stopNetworkLocationListener =
      new CountMetric(
          "LocationAttributionStopNetworkLocationListener",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);

  public static final CountMetric stopLocationSensors =
      new CountMetric(
          "LocationAttributionStopLocationSensors", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric stopNavonlySensors =
      new CountMetric(
          "LocationAttributionStopNavonlySensors", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  // Created but not kept in a field.
  static {
    // Java runs static initializers in textual order, so this block runs once, after the field
    // initializers above and before those below; any effect of these two calls happens inside the
    // CountMetric constructor.
    new CountMetric("LocationAttributionGetGmscore", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);
    new CountMetric("LocationAttributionAddApi", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);
  }

  /**
   * Start count not tied to one source; it is declared after the static block, so it is
   * initialized after those two calls.
   */
  public static final CountMetric start =
      new CountMetric("LocationAttributionStart", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric stop =
      new CountMetric("LocationAttributionStop", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * Count under LocationAttributionEventRawGet, kept apart from attributionEventGet.
   */
  public static final CountMetric eventRawGet =
      new CountMetric(
          "LocationAttributionEventRawGet", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * Requests and cancellations of updates are counted separately; this one pairs with
   * cancelUpdates.
   */
  public static final CountMetric requestUpdates =
      new CountMetric(
          "LocationAttributionRequestUpdates", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final CountMetric cancelUpdates =
      new CountMetric(
          "LocationAttributionCancelUpdates", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  /**
   * A histogram rather than a count: one on-duration not tied to a source, followed by one
   * histogram per source in the same order as the start and stop counts.
   */
  public static final HistogramMetric onDuration =
      new HistogramMetric(
          "LocationAttributionOnDuration", MetricCategory.LOCATION_ATTRIBUTION, 4, 2025);

  public static final HistogramMetric activitySensorsOnDuration =
      new HistogramMetric(
          "LocationAttributionActivitySensorsOnDuration",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);

  public static final HistogramMetric gpsStatusListenerOnDuration =
      new HistogramMetric(
          "LocationAttributionGpsStatusListenerOnDuration",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);

  public static final HistogramMetric networkLocationListenerOnDuration =
      new HistogramMetric(
          "LocationAttributionNetworkLocationListenerOnDuration",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);

  public static final HistogramMetric locationSensorsOnDuration =
      new HistogramMetric(
          "LocationAttributionLocationSensorsOnDuration",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);

  /**
   * Last per-source histogram, matched by name with startNavonlySensors and stopNavonlySensors.
   */
  public static final HistogramMetric navonlySensorsOnDuration =
      new HistogramMetric(
          "LocationAttributionNavonlySensorsOnDuration",
          MetricCategory.LOCATION_ATTRIBUTION,
          4,
          2025);
}
