/*
 * Pairs a SensorData with an accuracy and forwards its reading's value to onTimedValue.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;
import com.google.android.libraries.navigation.internal.sensors.SensorData;

public final class SensorDataObservation extends Observation {
  private final SensorData sensorData;
  private final float accuracy;

  public SensorDataObservation(long timeMs, SensorData sensorData, float accuracy) {
    super(timeMs);
    this.sensorData = sensorData;
    this.accuracy = accuracy;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    // sensorData and its reading are dereferenced only here, so a null one fails at dispatch, not
    // at construction.
    listener.onTimedValue(timeMs, sensorData.reading.value, accuracy);
  }
}
