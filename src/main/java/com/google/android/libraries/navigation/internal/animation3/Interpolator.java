package com.google.android.libraries.navigation.internal.animation3;

import com.google.android.libraries.navigation.internal.common.Checks;

/**
 * An interpolator that uses the formula y = (1 - a^x) / b, where b = 1 - a. This interpolator
 * ensures the output range is roughly [0, 1].
 */
public final class Interpolator implements android.view.animation.Interpolator {

  /** Base determining the shape of the curve. */
  private final double base;

  /** Normalizing factor needed to ensure the range is roughly [0, 1]. */
  private final double normalizer;

  /**
   * Creates a new Interpolator.
   *
   * @param exponent the base of the exponent in the range (0, 1)
   */
  private Interpolator(double exponent) {
    // A base of 1 would make the normalizer zero and divide by it.
    Checks.checkArgument(
        exponent > 0 && exponent < 1,
        "The exponent should be greater than 0 and less than 1, but %s was given.",
        exponent);

    this.base = exponent;
    this.normalizer = 1.0 - exponent;
  }

  /** Returns an interpolated value. */
  @Override
  public float getInterpolation(float input) {
    // With base 0.01, input 0 gives 0, input 0.5 gives (1 - 0.1) / 0.99 ≈ 0.909, and input 1 gives
    // 0.99 / 0.99 = 1.
    return (float) ((1.0 - Math.pow(base, input)) / normalizer);
  }

  /** Creates an interpolator. */
  public static final Interpolator INSTANCE = new Interpolator(0.01);
}
