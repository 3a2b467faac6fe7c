/*
 * Static factory that wraps a fixed Typeface in a ConstantTypefaceProvider, which returns it for
 * every context.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.graphics.Typeface;

/** Factory for {@link TypefaceProvider}s. */
public final class TypefaceProviders {
  public static TypefaceProvider of(Typeface typeface) {
    return new ConstantTypefaceProvider(typeface);
  }
}
