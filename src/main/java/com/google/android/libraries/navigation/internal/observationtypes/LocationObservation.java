/*
 * Carries a location fix with accuracy, altitude and an indoor flag, and passes all of them to
 * onLocation. toString shows only the coordinates and accuracy.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

import java.util.Locale;

/** Observation of a location. */
public final class LocationObservation extends Observation{
  private final LatLng2 latLng;
  private final double accuracyMeters;
  private final double altitudeMeters;
  private final boolean isIndoor;

  /**
   * latLng is not checked here; a null one is only noticed when toString dereferences it.
   */
  public LocationObservation(long timeMs, LatLng2 latLng, double accuracyMeters, double altitudeMeters, boolean isIndoor) {
    super(timeMs);
    this.latLng = latLng;
    this.accuracyMeters = accuracyMeters;
    this.altitudeMeters = altitudeMeters;
    this.isIndoor = isIndoor;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    listener.onLocation(timeMs, latLng, accuracyMeters, altitudeMeters, isIndoor);
  }

  @Override
  public final String toString() {
    // Locale.US keeps a dot as the decimal separator, and %.1f rounds accuracy, so 12.34 prints as
    // "12.3m"; altitude and the indoor flag are left out.
    return ToStringHelpers.toStringHelper(this)
        .addValue(super.toString())
        .addValue(String.format(Locale.US, "[%s], %.1fm", latLng.toCoordinateString(), accuracyMeters))
        .toString();
  }
}
