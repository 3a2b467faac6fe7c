/*
 * Wraps a PositionFix and forwards its coordinates, altitude and accuracy to onPositionFix.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.location.PositionFix;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;
import java.util.concurrent.TimeUnit;

public final class PositionFixObservation extends Observation {
  private final PositionFix fix;

  public PositionFixObservation(PositionFix fix) {
    // TimeUnit truncates toward zero, so 1_999_999 ns becomes 1 ms; a null fix throws here.
    super(TimeUnit.NANOSECONDS.toMillis(fix.timeNanos));
    this.fix = fix;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    // Fields are read from fix at dispatch time, not copied at construction.
    listener.onPositionFix(
        timeMs, fix.latitude, fix.longitude, fix.altitudeMeters, fix.accuracyMeters);
  }
}
