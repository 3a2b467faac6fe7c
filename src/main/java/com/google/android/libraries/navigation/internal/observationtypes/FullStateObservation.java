/*
 * Bundles a filter snapshot of many arrays and replays it through onFullState. The constructor
 * keeps every array reference as given. On dispatch only the state vector is copied; the other
 * arrays are shared with the listener, and three fixed floats fill the trailing parameters.
 */
package com.google.android.libraries.navigation.internal.observationtypes;

import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.observation.ObservationListener;

/** Observation of the full state. */
public final class FullStateObservation extends Observation {
  /**
   * Only this array is copied before it reaches the listener.
   */
  private final float[] stateVector;
  private final float[] covariance;
  /**
   * index and count land in the listener's columnType and sensorType parameters.
   */
  private final int[] index;
  private final int[] count;
  private final float[] gain;
  private final float[] residual;
  private final float[] innovation;
  private final float[] measurementNoise;
  private final float[] processNoise;
  private final float[] jacobian;
  private final float[] transform;
  private final float[] prior;
  private final float[] weights;
  private final float[] scratch;

  public FullStateObservation(
      long timeMs,
      float[] stateVector,
      float[] covariance,
      int[] index,
      int[] count,
      float[] gain,
      float[] residual,
      float[] innovation,
      float[] measurementNoise,
      float[] processNoise,
      float[] jacobian,
      float[] transform,
      float[] prior,
      float[] weights,
      float[] scratch) {
    super(timeMs);
    // References are stored uncopied, so later writes by the caller show up in the next dispatch.
    this.stateVector = stateVector;
    this.covariance = covariance;
    this.index = index;
    this.count = count;
    this.gain = gain;
    this.residual = residual;
    this.innovation = innovation;
    this.measurementNoise = measurementNoise;
    this.processNoise = processNoise;
    this.jacobian = jacobian;
    this.transform = transform;
    this.prior = prior;
    this.weights = weights;
    this.scratch = scratch;
  }

  @Override
  public final void dispatch(ObservationListener listener) {
    // The state is passed on as a copy.
    float[] currentState = new float[stateVector.length];
    // A null stateVector fails here with NullPointerException at dispatch rather than at
    // construction.
    for (int i = 0; i < stateVector.length; i++) {
      currentState[i] = stateVector[i];
    }
    // The non-state arrays go by reference, so a listener that writes into them changes this
    // observation's data for any later dispatch.
    listener.onFullState(
        timeMs,
        currentState,
        covariance,
        index,
        count,
        gain,
        residual,
        innovation,
        measurementNoise,
        processNoise,
        jacobian,
        transform,
        prior,
        weights,
        scratch,
        0.25f,
        0.0f,
        1e-5f);
  }
}
