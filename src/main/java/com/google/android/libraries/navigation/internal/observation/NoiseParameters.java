/*
 * Shared static tuning values for noise; every field except priorState is non-final, so any code
 * can reassign one at runtime and all readers see the change.
 */
package com.google.android.libraries.navigation.internal.observation;

import com.google.android.libraries.navigation.internal.estimation.DoublePair;

/** Noise tuning constants. */
public final class NoiseParameters {
  public static double initialScale = 3.0;
  public static double unitScale = 1.0;
  public static double minNoise = 0.1;
  public static final DoublePair priorState =
      new DoublePair(0.0, 2.5);
  public static double epsilon = 1e-6;
  public static double tolerance = 1e-3;
}
