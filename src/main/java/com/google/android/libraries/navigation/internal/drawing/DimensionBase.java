/*
 * Base for computed dimensions. Subclasses implement resolve, and this class derives pixel offset
 * and pixel size from it. Equality requires the exact same class plus equal values arrays. The
 * static factories build sum, clamp, scale and difference dimensions, passing their operands as
 * that array.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.Arrays;

/** Base class for built-in dimension functions. */
public abstract class DimensionBase implements ConfigValue, Dimension {
  private final Object[] values;

  public DimensionBase(Object[] values) {
    Checks.checkNotNull(values);

    // Stored without copying; equals and hashCode read it, so callers must not change the array
    // afterwards.
    this.values = values;
  }

  public static Dimension sum(Dimension... values) {
    return new SumDimension(values, values);
  }

  public static Dimension clamp(Dimension min, Dimension max, Dimension value) {
    return new ClampDimension(new Object[] {min, max, value}, value, max, min);
  }

  public static Dimension scale(Dimension base, Float factor) {
    return new ScaledDimension(new Object[] {base, factor}, base, factor);
  }

  public static Dimension subtract(Dimension min, Dimension max) {
    return new DifferenceDimension(new Object[] {min, max}, min, max);
  }

  @Override
  public boolean equals(Object object) {
    if (object == null || !getClass().equals(object.getClass())) {
      return false;
    }
    DimensionBase o = (DimensionBase) object;
    return Arrays.equals(this.values, o.values);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

  @Override
  public final int resolvePixelOffset(Context context) {
    return (int) resolve(context);
  }

    @Override
    public final int resolvePixelSize(Context context) {
        float f = resolve(context);
        // Rounds by adding 0.5 and truncating, but never turns a nonzero value into 0: 2.6 gives
        // 3, 0.3 gives 1, and 0 gives 0.
        int offset = (int) (f + 0.5f);
        if (offset != 0) return offset;
        if (f == 0) return 0;
        return 1;
  }
}
