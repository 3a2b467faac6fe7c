/*
 * Holds a dimension packed into Android's TypedValue complex format, built by sp or dp from a
 * double. It resolves that value to pixels with the display metrics of the given context. Equality
 * and hashing use the packed int, so the same unit and value give equal instances.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.libraries.navigation.internal.mathutil.DoubleUtils;

import java.math.RoundingMode;

/** Constant resolved dimension, eg. {@code ConstantDimension.dp(10)}. */
public class ConstantDimension implements Dimension {
  private final int value;

  private ConstantDimension(int value) {
    this.value = value;
  }

    /**
     * Places unit, radix and mantissa at the TypedValue shift positions, keeping only the
     * mantissa's low 24 bits.
     */
    private static int pack(int unit, int radix, int value) {
    return unit << TypedValue.COMPLEX_UNIT_SHIFT
          | radix << TypedValue.COMPLEX_RADIX_SHIFT
          | (TypedValue.COMPLEX_MANTISSA_MASK & value) << TypedValue.COMPLEX_MANTISSA_SHIFT;
    }

    private static int encode(int unit, double value) {
        // Whole values use radix 23p0, where the mantissa is the value itself: dp(10) stores
        // mantissa 10. Other values are scaled by 128: 1.5 becomes mantissa 192, which TypedValue
        // reads back as 192/128 = 1.5.
        if (DoubleUtils.isMathematicalInteger(value)) {
            return pack(unit, TypedValue.COMPLEX_RADIX_23p0, (int) value);
        } else {
            // 16.7 fixed point: seven fractional bits.
            return pack(unit, TypedValue.COMPLEX_RADIX_16p7,
                    DoubleUtils.roundToInt(value * 128.0, RoundingMode.HALF_EVEN));
        }
    }

    public static ConstantDimension sp(double sp) {
        return new ConstantDimension(encode(TypedValue.COMPLEX_UNIT_SP, sp));
    }

    public static ConstantDimension dp(double dp) {
        return new ConstantDimension(encode(TypedValue.COMPLEX_UNIT_DIP, dp));
    }

  @Override
  public final int resolvePixelOffset(Context context) {
    // The offset truncates the scaled pixel value, while resolvePixelSize below rounds it.
    return TypedValue.complexToDimensionPixelOffset(
        value, context.getResources().getDisplayMetrics());
  }

  @Override
  public final float resolve(Context context) {
    return TypedValue.complexToDimension(value, context.getResources().getDisplayMetrics());
  }

  @Override
  public final int resolvePixelSize(Context context) {
      return TypedValue.complexToDimensionPixelSize(value, context.getResources().getDisplayMetrics());
  }

  @Override
  public boolean equals(Object object) {
    // Compares the packed int, so dp(1.0) equals dp(1), while sp(10) and dp(10) differ in their
    // unit bits.
    return object instanceof ConstantDimension
        && ((ConstantDimension) object).value == this.value;
  }

  @Override
  public int hashCode() {
    return value;
  }
}
