package com.google.android.libraries.navigation.internal.aha;

/**
 * Experiment flags for events correlation.
 */
public interface EventsCorrelationFlagValues {
  /**
   * Returns whether events correlation is enabled.
   */
  boolean isEventsCorrelationEnabled();
}
