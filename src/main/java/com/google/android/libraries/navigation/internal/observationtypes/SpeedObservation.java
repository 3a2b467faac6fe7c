/*
 * Carries one speed reading and its 1-sigma noise to onSpeed. It overrides neither equals nor
 * hashCode, so two instances with equal fields are still unequal.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

/** An observation of speed. */
public final class SpeedObservation extends Observation {
  private final double observedSpeed;

  /**
   * The 1-sigma noise of {@link #observedSpeed}.
   */
  private final double observationStandardDeviation;

  public SpeedObservation(long timeMs, double observedSpeed, double observationStandardDeviation) {
    super(timeMs);
    this.observedSpeed = observedSpeed;
    this.observationStandardDeviation = observationStandardDeviation;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    listener.onSpeed(timeMs, observedSpeed, observationStandardDeviation);
  }

  @Override
  public final String toString() {
    // The base toString is nested first, so the time appears ahead of the speed fields.
    return ToStringHelpers.toStringHelper(this)
        .addValue(super.toString())
        .add("observedSpeed", observedSpeed)
        .add("observationStandardDeviation", observationStandardDeviation)
        .toString();
  }
}
