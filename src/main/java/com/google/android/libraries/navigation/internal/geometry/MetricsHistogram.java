/*
 * Enumerates histogram kinds with fixed numbers 0 through 5, maps numbers back to constants and
 * hands out the shared MetricsValidator that checks those numbers.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoEnum;
import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

/** Known histogram types. */
public enum MetricsHistogram implements ProtoEnum {
  /** Unknown histogram type. */
  UNKNOWN_METRICS_HISTOGRAM(0),
  NAVIGATION_INERTIAL_HEADING_EVENTS(1),
  /** Heading error magnitudes measured from the inertial heading subsystem. */
  NAVIGATION_INERTIAL_HEADING_ERROR_DEGREES(2),
  NAVIGATION_INERTIAL_HEADING_COMPASS_ERROR_DEGREES(3),
  NAVIGATION_LOCATION_PIPELINE_RESULTS(4),
  NAVIGATION_ROUTE_AND_LOCATION_UPDATE(5);

  public final int number;

  private MetricsHistogram(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }

  @Override
  public final java.lang.String toString() {
    // Yields text such as <...MetricsHistogram@hash number=4
    // name=NAVIGATION_LOCATION_PIPELINE_RESULTS>, with the identity hash in hex.
    return "<" + MetricsHistogram.class.getName() + '@' + Integer.toHexString(
        System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
  }

  /**
   * Inverse of getNumber: 0 through 5 return their constants. Any other value, such as -1 or 6,
   * returns null, which MetricsValidator treats as invalid.
   */
  public static MetricsHistogram fromNumber(int number) {
    switch (number) {
      case 0: return UNKNOWN_METRICS_HISTOGRAM;
      case 1: return NAVIGATION_INERTIAL_HEADING_EVENTS;
      case 2: return NAVIGATION_INERTIAL_HEADING_ERROR_DEGREES;
      case 3: return NAVIGATION_INERTIAL_HEADING_COMPASS_ERROR_DEGREES;
      case 4: return NAVIGATION_LOCATION_PIPELINE_RESULTS;
      case 5: return NAVIGATION_ROUTE_AND_LOCATION_UPDATE;
      default: return null;
    }
  }

  /**
   * Always returns the same validator object.
   */
  public static EnumVerifier getValidator() {
      return MetricsValidator.INSTANCE;
    }
}
