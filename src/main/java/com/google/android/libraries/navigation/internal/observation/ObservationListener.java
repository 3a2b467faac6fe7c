/*
 * Callback interface with one method per kind of observation; an Observation's dispatch calls one
 * of these, passing its timeMs first, so the listener gets typed values without casting.
 */
package com.google.android.libraries.navigation.internal.observation;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

/** Receives observations of various modalities. See {@link Observation}. */
public interface ObservationListener {
  /**
   * PositionFixObservation calls this with latitude, longitude, altitude and accuracy read from
   * its fix at dispatch time.
   */
  void onPositionFix(long timeMs, double lat, double lng, double altM, double accuracyM);

  /** Receives the full state. */
  void onFullState(
      long timeMs,
      float[] state,
      float[] covariance,
      int[] columnType,
      int[] sensorType,
      float[] weight,
      float[] ratio,
      float[] pre_gain,
      float[] post_gain,
      float[] noise,
      float[] derivatives,
      float[] workspace,
      float[] a_priori,
      float[] adjacency,
      float[] guess,
      float alpha0,
      float alpha1,
      float error);

  void onHeading(long timeMs, double observedHeading, double standardDeviation);

  /**
   * LocationObservation passes its stored LatLng2 object through, not separate coordinates.
   */
  void onLocation(long timeMs, LatLng2 latLng, double accuracyMeters, double altitudeMeters, boolean isIndoor);

  void onSatelliteCount(long timeMs, int numSatsInFix, float fifthOrWorstSnr);

  /**
   * SensorDataObservation passes its accuracy as lastSignalQuality.
   */
  void onTimedValue(long timeMs,  long value, float lastSignalQuality);

  void onTimedPair(long timeMs, long value, long referenceSystemTime, double rmse, double freq);

  /**
   * ScalarObservation stores a float, which is widened to double for this call.
   */
  void onScalar(long timeMs, double x);

  void onSpeed(long timeMs, double observedSpeed, double observationStandardDeviation);

  void onRateOfTurn(
      long timeMs, double observedRateOfTurn, double observationStandardDeviation);
}
