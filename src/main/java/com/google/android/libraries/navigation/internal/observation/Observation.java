package com.google.android.libraries.navigation.internal.observation;

/** An observation of a particular modality. */
public abstract class Observation {
  /** Timestamp of the observation in milliseconds. */
  public final long timeMs;

  /**
   * Each subclass calls exactly one listener method, passing its own fields.
   */
  public abstract void dispatch(ObservationListener listener);

  public Observation(long timeMs) {
    this.timeMs = timeMs;
  }

  @Override
  public String toString() {
    return "Observation{" + "timeMs=" + timeMs + '}';
  }
}
