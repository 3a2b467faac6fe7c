/*
 * Immutable event with a timestamp and two floats. SensorLocationController uses only firstValue
 * and applies its own clock.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class ZoomEvent implements SubclassMarker {
  public final long timestampNanos;
  public final float firstValue;
  public final float secondValue;

  public ZoomEvent(long timestampNanos, float firstValue, float secondValue) {
    this.timestampNanos = timestampNanos;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
