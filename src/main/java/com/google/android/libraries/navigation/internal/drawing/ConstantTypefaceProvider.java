/*
 * Returns the typeface given at construction for every context, unchanged and possibly null, since
 * the constructor stores the argument without checks.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.graphics.Typeface;

/** Provides a fixed typeface. */
final class ConstantTypefaceProvider implements TypefaceProvider {
  private final Typeface typeface;

  public ConstantTypefaceProvider(Typeface typeface) {
    this.typeface = typeface;
  }

  @Override
  public final Typeface resolve(Context context) {
    return typeface;
  }
}
