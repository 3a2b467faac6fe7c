package com.google.android.libraries.navigation.internal.arrows;

import android.graphics.drawable.Drawable;

/**
 * Defines a drawable for a lane arrow together with an offset used to align it with other arrows.
 */
public interface ArrowDrawable {

  /** Returns the offset in pixels. */
  int getOffset();

  /** The drawable to be used along other {@link ArrowDrawable} around it. */
  Drawable getDrawable();
}
