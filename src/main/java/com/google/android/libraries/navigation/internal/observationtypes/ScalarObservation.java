/*
 * Wraps a single float and forwards it, widened to double, to onScalar.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

public final class ScalarObservation extends Observation {
  private final float value;

  public ScalarObservation(long timeMs, float value) {
    super(timeMs);
    this.value = value;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    listener.onScalar(timeMs, value);
  }
}
