package com.google.android.libraries.navigation.internal.aha;

/** Experiment flags for gating features. */
public interface GatingFlagValues {
  // Enables gating of features based on map capabilities.
  boolean isCapabilitiesGatingEnabled();

  // Enables Cloud Styling to conform to the capabilities tier.
  boolean isCloudStylingConformToTierEnabled();

  // Enables map tier detection.
  boolean isMapTierDetectionEnabled();
}
