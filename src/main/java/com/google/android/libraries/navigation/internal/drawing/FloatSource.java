package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

/**
 * Source of a float value resolved for a given Android context.
 */
public interface FloatSource extends Marker {

  /**
   * Resolves the value for the given context. Constant sources ignore it.
   */
  float resolve(Context context);
}
