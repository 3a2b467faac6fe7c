package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Resolves a typeface for a given context.
 */
public interface TypefaceProvider {
  /**
   * Resolves a typeface for the given context.
   */
  Typeface resolve(Context context);
}
