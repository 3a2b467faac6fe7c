package com.google.android.libraries.navigation.internal.aha;

/**
 * Experiment flags for map capabilities.
 */
public interface CapabilitiesFlagValues {
  /**
   * Whether map capabilities are enabled.
   */
  boolean isCapabilitiesEnabled();

  /**
   * Whether the capabilities tier is enabled.
   */
  boolean isCapabilitiesTierEnabled();
}
