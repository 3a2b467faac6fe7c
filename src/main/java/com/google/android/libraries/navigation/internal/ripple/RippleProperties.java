/*
 * Holds the three RippleSpec values fixed in the constructor and gives them value semantics.
 * equals accepts any RippleSpec and compares through its getters, hashCode mixes the same three
 * values, and toString prints them.
 */
package com.google.android.libraries.navigation.internal.ripple;

import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;

final class RippleProperties extends RippleSpec {

  @Override
  public final DrawableProvider getMask() {
    return mask;
  }


  @Override
  public final boolean getShouldFallbackToMaskedDrawable() {
    return shouldFallbackToMaskedDrawable;
  }

  @Override
  public final boolean getShouldUseMaskAsBackground() {
    return shouldUseMaskAsBackground;
  }

  public RippleProperties(
      DrawableProvider mask, boolean shouldFallbackToMaskedDrawable, boolean shouldUseMaskAsBackground) {
    this.mask = mask;
    this.shouldFallbackToMaskedDrawable = shouldFallbackToMaskedDrawable;
    this.shouldUseMaskAsBackground = shouldUseMaskAsBackground;
  }

  private final DrawableProvider mask;
  private final boolean shouldFallbackToMaskedDrawable;
  private final boolean shouldUseMaskAsBackground;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RippleSpec) {
      RippleSpec that = (RippleSpec) o;
      // Masks compare by their own equals, with two nulls counted as equal.
      return (this.mask == null
              ? that.getMask() == null
              : this.mask.equals(that.getMask()))
          && this.shouldFallbackToMaskedDrawable == that.getShouldFallbackToMaskedDrawable()
          && this.shouldUseMaskAsBackground == that.getShouldUseMaskAsBackground();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field. 1231 and 1237 are the values
    // Boolean.hashCode gives for true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (mask == null) ? 0 : this.mask.hashCode();
    h$ *= 1000003;
    h$ ^= shouldFallbackToMaskedDrawable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldUseMaskAsBackground ? 1231 : 1237;
    return h$;
  }

  @Override
  public final String toString() {
    String mask = String.valueOf(this.mask);
    boolean shouldFallbackToMaskedDrawable = this.shouldFallbackToMaskedDrawable;
    boolean shouldUseMaskAsBackground = this.shouldUseMaskAsBackground;
    // 56 plus the mask text length is only a starting capacity; the builder grows if the text runs
    // longer.
    return new StringBuilder(
            56 + mask.length())
        .append("RippleDrawableProperties{")
        .append("getMask=")
        .append(mask)
        .append(", ")
        .append("shouldFallbackToMaskedDrawable=")
        .append(shouldFallbackToMaskedDrawable)
        .append(", ")
        .append("shouldUseMaskAsBackground=")
        .append(shouldUseMaskAsBackground)
        .append(
            "}")
        .toString();
  }
}
