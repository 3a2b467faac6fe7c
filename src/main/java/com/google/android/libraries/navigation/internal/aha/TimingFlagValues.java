package com.google.android.libraries.navigation.internal.aha;

/**
 * A set of experiment flags.
 */
public interface TimingFlagValues {
  /**
   * Returns timing value associated with this flag.
   */
  long getTimingValue();

  /**
   * Returns whether the flag is enabled.
   */
  boolean isTimingEnabled();

  /**
   * Returns whether the flag is logged.
   */
  boolean isTimingLogged();

  /**
   * Returns whether the flag is sampled.
   */
  boolean isTimingSampled();

  /**
   * Returns the value of the boolean flag.
   */
  boolean isTimingReported();
}
