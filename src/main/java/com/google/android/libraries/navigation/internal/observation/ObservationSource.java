package com.google.android.libraries.navigation.internal.observation;

/** A source of {@link Observation}s. */
public interface ObservationSource {

  /** Consumes the given {@link Observation}. */
  void consume(Observation obs);
  
  /**
   * Implementations report the newest timestamp they have consumed.
   */
  long getLatestTimeMs();
}
