/*
 * Carries one rate-of-turn reading with its standard deviation for onRateOfTurn. Equality compares
 * time, value and deviation, and hashCode refuses to run, so instances suit direct comparison but
 * not hash collections.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

/** An observation of rate of turn. */
public final class RateOfTurnObservation extends Observation {
  private final double observedRateOfTurn;

  /**
   * The 1-sigma noise of {@link #observedRateOfTurn}.
   */
  private final double observationStandardDeviation;

  public RateOfTurnObservation(
      long timeMs, double observedRateOfTurn, double observationStandardDeviation) {
    super(timeMs);
    this.observedRateOfTurn = observedRateOfTurn;
    this.observationStandardDeviation = observationStandardDeviation;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    listener.onRateOfTurn(timeMs, observedRateOfTurn, observationStandardDeviation);
  }

  @SuppressWarnings("EqualsUnsafeCast")
  @Override
  public final boolean equals(Object obj) {
    // Also rejects null, since instanceof is false for null.
    if (!(obj instanceof RateOfTurnObservation)) {
      return false;
    }
    RateOfTurnObservation b = (RateOfTurnObservation) obj;
    // Doubles compared with ==: a NaN reading or deviation makes the object unequal to itself,
    // while 0.0 and -0.0 count as the same.
    return this.timeMs == b.timeMs
        && this.observedRateOfTurn == b.observedRateOfTurn
        && this.observationStandardDeviation == b.observationStandardDeviation;
  }

  @Override
  public final int hashCode() {
    // Any hash-based collection calling this gets UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    return ToStringHelpers.toStringHelper(this)
        .addValue(super.toString())
        .add("observedRateOfTurn", observedRateOfTurn)
        .add("observationStandardDeviation", observationStandardDeviation)
        .toString();
  }
}
