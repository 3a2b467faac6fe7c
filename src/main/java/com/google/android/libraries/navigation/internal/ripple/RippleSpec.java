package com.google.android.libraries.navigation.internal.ripple;

import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;

/**
 * Specifies properties of a ripple feedback.
 */
public abstract class RippleSpec {

  /**
   * Creates an instance of {@link RippleSpec}.
   *
   * <p>{@code shouldUseMaskAsBackground} is ignored; the created instance always reports
   * {@code false} for it.
   *
   * @param mask Controls the shape for the ripple effect.
   */

  public static RippleSpec create(
      DrawableProvider mask,
      boolean shouldFallbackToMaskedDrawable,
      boolean shouldUseMaskAsBackground) {
    return new RippleProperties(mask, shouldFallbackToMaskedDrawable, false);
  }

  public abstract DrawableProvider getMask();

  public abstract boolean getShouldFallbackToMaskedDrawable();

  public abstract boolean getShouldUseMaskAsBackground();
}
