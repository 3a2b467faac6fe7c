/*
 * Float source with a fixed value: resolve ignores the context and returns getValue, and of wraps
 * a float in a FixedFloatDimension.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

/** A constant float value. */
abstract class FloatValue implements FloatSource {
  public FloatValue() {}

  public abstract float getValue();

  public static FloatValue of(float value) {
    return new FixedFloatDimension(value);
  }

  @Override
  public final float resolve(Context context) {
    return getValue();
  }
}
