/*
 * Records how many satellites were in a fix, with an optional signal-to-noise value that is NaN
 * when not given. dispatch forwards both to onSatelliteCount, which names the value
 * fifthOrWorstSnr.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

public final class SatelliteCountObservation extends Observation {
  private final int numSatsInFix;
  private final float snr;

  /**
   * Without an SNR argument, snr becomes NaN as an "absent" marker.
   */
  public SatelliteCountObservation(long timeMs, int numSatsInFix) {
    super(timeMs);
    this.numSatsInFix = numSatsInFix;
    this.snr = Float.NaN;
  }

  public SatelliteCountObservation(long timeMs, int numSatsInFix, float signalToNoiseRatio) {
    super(timeMs);
    this.numSatsInFix = numSatsInFix;
    this.snr = signalToNoiseRatio;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    listener.onSatelliteCount(timeMs, numSatsInFix, snr);
  }

  @SuppressWarnings("EqualsUnsafeCast")
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SatelliteCountObservation)) {
      return false;
    }
    SatelliteCountObservation b = (SatelliteCountObservation) obj;
    // The float snr is widened to double and compared by bit pattern, so two NaN values match
    // (where NaN == NaN would be false), but 0.0f and -0.0f do not.
    return this.timeMs == b.timeMs
        && this.numSatsInFix == b.numSatsInFix
        && Double.doubleToLongBits(this.snr) == Double.doubleToLongBits(b.snr);
  }

  @Override
  public final int hashCode() {
    // Always throws, so instances cannot go into hash-based collections.
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    return ToStringHelpers.toStringHelper(this)
        .addValue(super.toString())
        .add("numSatsInFix", numSatsInFix)
        .add("fifthOrWorstSnr", snr)
        .toString();
  }
}
