package com.google.android.libraries.navigation.internal.acr;

import android.graphics.Canvas;

/**
 * A PolylineOverlay is a primitive that is able to render itself on a canvas.
 */
public interface PolylineOverlay {

  /**
   * Draws an overlay on the canvas.
   */
  void draw(Canvas canvas, v_2 state);

  /**
   * Returns whether or not a coordinate intersects with this overlay.
   */
  boolean hitTest(float x, float y);

  /**
   * Stroke width taken from the model, used by callers for layout or hit tolerance.
   */
  float getWidth();
}
