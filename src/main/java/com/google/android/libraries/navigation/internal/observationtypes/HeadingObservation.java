/*
 * Holds one heading reading with its standard deviation and forwards both to onHeading. Equality
 * compares all three values, and hashing is deliberately unsupported.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

public final class HeadingObservation extends Observation{
  private final double observedHeading;
  private final double standardDeviation;

  public HeadingObservation(long timeMs, double observedHeading, double standardDeviation) {
    super(timeMs);
    this.observedHeading = observedHeading;
    this.standardDeviation = standardDeviation;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    listener.onHeading(timeMs, observedHeading, standardDeviation);
  }

  @SuppressWarnings("EqualsUnsafeCast")
  @Override
  public final boolean equals(Object obj) {
    // instanceof also returns false for null, so no separate null check is needed.
    if (!(obj instanceof HeadingObservation)) {
      return false;
    }
    HeadingObservation b = (HeadingObservation) obj;
    // Plain == on doubles means a NaN field makes an observation unequal even to itself, while 0.0
    // and -0.0 compare equal.
    return this.timeMs == b.timeMs
        && this.observedHeading == b.observedHeading
        && this.standardDeviation == b.standardDeviation;
  }

  @Override
  public final int hashCode() {
    // Always throws, so putting one of these in a HashMap or HashSet fails at insertion.
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    return ToStringHelpers.toStringHelper(this)
        .addValue(super.toString())
        .add("observedHeading", observedHeading)
        .add("standardDeviation", standardDeviation)
        .toString();
  }
}
