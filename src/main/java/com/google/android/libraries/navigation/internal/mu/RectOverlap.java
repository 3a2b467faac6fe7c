package com.google.android.libraries.navigation.internal.mu;

import android.graphics.Rect;

/** Code to handle overlapping of rectangles. In particular to compute percent visible. */
public class RectOverlap {

  /**
   * Returns the area of |rect| as a rounded percentage of the area of |visibleRect|, capped at
   * 100. Returns 0 if either rectangle is empty.
   */
  public static int percentVisible(Rect visibleRect, Rect rect) {
    // An empty rectangle would give a zero area, and visibleRect is the divisor.
    if (visibleRect.isEmpty() || rect.isEmpty()) {
      return 0;
    }
    int viewSize = visibleRect.width() * visibleRect.height();
    // Multiplies by 100 before dividing so the result is a percent; large rectangles can overflow
    // int.
    int intersectSize = rect.width() * rect.height() * 100;
    // Adding half the divisor rounds to nearest, e.g. 100x100 over 150x100 gives
    // (7500+1500000)/15000 = 100.
    return Math.min(100, (viewSize / 2 + intersectSize) / viewSize);
  }
}
